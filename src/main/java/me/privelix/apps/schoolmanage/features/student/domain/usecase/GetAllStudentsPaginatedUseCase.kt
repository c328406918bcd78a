/*
 * Forwards a paged, optionally filtered student listing request to the repository, logs the
 * request and its outcome, and returns the repository's Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.PagedStudents
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetAllStudentsPaginatedUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    suspend operator fun invoke(page: Int, pageSize: Int, searchQuery: String? = null, courseCode: String? = null): Result<PagedStudents> {
        Timber.d("GetAllStudentsPaginatedUseCase - page=$page size=$pageSize search=$searchQuery courseCode=$courseCode")
        // Both filters are passed through exactly as given, including null.
        val result = studentRepository.getAllStudentsPaginated(page, pageSize, searchQuery, courseCode)
        // Only the size of the returned page is logged; a page holding 20 students logs count=20.
        result.getOrNull()?.let { Timber.d("GetAllStudentsPaginatedUseCase - success, count=${it.students.size}") }
        result.exceptionOrNull()?.let { Timber.e(it, "GetAllStudentsPaginatedUseCase - failed") }
        return result
    }
}
