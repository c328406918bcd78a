/*
 * Fetches the students of one course from ScheduleRepository and logs the courseId, then either
 * the list size on success or the exception on failure. The same Result goes back to the caller
 * without being changed or filtered.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Student
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

class GetCourseStudentsUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository
) {
    suspend operator fun invoke(courseId: String): Result<List<Student>> {
        Timber.d("GetCourseStudentsUseCase - courseId=%s", courseId)
        val result = scheduleRepository.getCourseStudents(courseId)
        // The logged count is the size of the returned list, for example 0 when the list is empty.
        result.getOrNull()?.let { Timber.d("GetCourseStudentsUseCase - success, count=%d", it.size) }
        result.exceptionOrNull()?.let { Timber.e(it, "GetCourseStudentsUseCase - failed") }
        return result
    }
}
