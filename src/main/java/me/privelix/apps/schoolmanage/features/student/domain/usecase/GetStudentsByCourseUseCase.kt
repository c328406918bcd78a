/*
 * Requests one page of students in a given course, optionally narrowed by search text, from the
 * repository; logs the request and the page size returned, and passes the Result back as received.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.PagedStudents
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetStudentsByCourseUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    suspend operator fun invoke(
        courseId: String,
        page: Int,
        pageSize: Int,
        searchQuery: String? = null
    ): Result<PagedStudents> {
        Timber.d("GetStudentsByCourseUseCase - courseId=$courseId page=$page size=$pageSize search=$searchQuery")
        // Unlike the general listing, the course identifier is required and goes to a separate
        // repository method.
        val result = studentRepository.getStudentsByCourse(courseId, page, pageSize, searchQuery)
        // The logged count covers only this page.
        result.getOrNull()?.let { Timber.d("GetStudentsByCourseUseCase - success, count=${it.students.size}") }
        result.exceptionOrNull()?.let { Timber.e(it, "GetStudentsByCourseUseCase - failed") }
        return result
    }
}
