package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository

/**
 * No Result wrapper or logging; any repository exception reaches the caller directly.
 */
class GetUnsyncedAttendanceCountUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    /** Returns the number of attendance records not yet uploaded. */
    suspend operator fun invoke(): Int =
        scheduleRepository.getUnsyncedAttendanceCount()
}
