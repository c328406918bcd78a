/*
 * Loads the details of a single Schedule by scheduleId from ScheduleRepository. It logs the
 * request and then either success or the failure's exception, and returns the repository's Result
 * as it is.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class GetScheduleDetailsUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    suspend operator fun invoke(scheduleId: String): Result<Schedule> {
        Timber.d("GetScheduleDetailsUseCase - scheduleId=%s", scheduleId)
        val result = scheduleRepository.getScheduleDetails(scheduleId)
        if (result.getOrNull() != null) {
            Timber.d("GetScheduleDetailsUseCase - success")
        }
        // A failure is logged at error level, and the throwable is passed to Timber along with the
        // message.
        result.exceptionOrNull()?.let { Timber.e(it, "GetScheduleDetailsUseCase - failed") }
        return result
    }
}
