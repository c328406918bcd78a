/*
 * Triggers the repository's upload of unsynced attendance records and logs either how many were
 * uploaded or the exception. The Result is returned with the uploaded count as its value.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class UploadAttendanceUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    /** Uploads the unsynced local attendance records. */
    suspend operator fun invoke(): Result<Int> {
        Timber.d("UploadAttendanceUseCase - uploading unsynced records")
        val result = scheduleRepository.uploadAttendance()
        // The Int carried on success is logged as the uploaded count, so a value of 3 appears as
        // uploaded=3.
        result.getOrNull()?.let { Timber.d("UploadAttendanceUseCase - success, uploaded=%d", it) }
        result.exceptionOrNull()?.let { Timber.e(it, "UploadAttendanceUseCase - failed") }
        return result
    }
}
