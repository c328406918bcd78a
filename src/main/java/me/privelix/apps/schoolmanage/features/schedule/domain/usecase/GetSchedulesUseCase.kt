/*
 * Loads the schedules for one date from ScheduleRepository and logs the date, then either the
 * number of schedules found or the exception. The Result is returned untouched.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class GetSchedulesUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    /**
     * The date string is passed through as given, and no parsing or format check happens here.
     */
    suspend operator fun invoke(date: String): Result<List<Schedule>> {
        Timber.d("GetSchedulesUseCase - loading schedules for date=%s", date)
        val result = scheduleRepository.getSchedules(date)
        result.getOrNull()?.let { Timber.d("GetSchedulesUseCase - success, count=%d", it.size) }
        result.exceptionOrNull()?.let { Timber.e(it, "GetSchedulesUseCase - failed") }
        return result
    }
}
