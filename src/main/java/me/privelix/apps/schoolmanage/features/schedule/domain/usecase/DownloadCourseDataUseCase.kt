/*
 * Asks ScheduleRepository to download the course data for one scheduleId, logs the call and its
 * outcome with Timber, and returns the repository's Result to the caller unchanged.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class DownloadCourseDataUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    suspend operator fun invoke(scheduleId: String): Result<Unit> {
        Timber.d("DownloadCourseDataUseCase - scheduleId=%s", scheduleId)
        val result = scheduleRepository.downloadCourseData(scheduleId)
        // Success is logged only when getOrNull yields a non-null value.
        if (result.getOrNull() != null) {
            Timber.d("DownloadCourseDataUseCase - success")
        }
        result.exceptionOrNull()?.let { Timber.e(it, "DownloadCourseDataUseCase - failed") }
        return result
    }
}
