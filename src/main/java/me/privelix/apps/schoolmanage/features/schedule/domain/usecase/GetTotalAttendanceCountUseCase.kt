/*
 * Returns ScheduleRepository's total attendance count directly as an Int, with no logging and no
 * Result wrapper, unlike the other use cases.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository

class GetTotalAttendanceCountUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    /** Returns the total number of attendance records. */
    suspend operator fun invoke(): Int =
        scheduleRepository.getTotalAttendanceCount()
}
