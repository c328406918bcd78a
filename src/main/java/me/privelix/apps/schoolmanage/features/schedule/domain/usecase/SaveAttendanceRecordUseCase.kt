/*
 * Saves one AttendanceRecord through ScheduleRepository. It first logs the record's studentId,
 * courseId and present flag, then logs success or the exception, and returns the repository's
 * Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceRecord
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class SaveAttendanceRecordUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    suspend operator fun invoke(record: AttendanceRecord): Result<Unit> {
        // Only these three fields of the record are logged, and the record itself is passed to the
        // repository exactly as received.
        Timber.d(
            "SaveAttendanceRecordUseCase - studentId=%s courseId=%s present=%s",
            record.studentId, record.courseId, record.present
        )
        val result = scheduleRepository.saveAttendanceRecord(record)
        if (result.getOrNull() != null) {
            Timber.d("SaveAttendanceRecordUseCase - success")
        }
        result.exceptionOrNull()?.let { Timber.e(it, "SaveAttendanceRecordUseCase - failed") }
        return result
    }
}
