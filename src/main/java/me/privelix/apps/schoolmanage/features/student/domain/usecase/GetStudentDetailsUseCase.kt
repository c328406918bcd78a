/*
 * Fetches a student's details by id or registration number through the repository, logs the query
 * and whether a record was returned, and hands back the Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentDetails
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetStudentDetailsUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    /**
     * Both identifiers are nullable and passed on as given; which one is used to find the record
     * is left to the repository, not decided here.
     */
    suspend operator fun invoke(studentId: String?, registrationNumber: String?): Result<StudentDetails?> {
        Timber.d("GetStudentDetailsUseCase - studentId=$studentId regNumber=$registrationNumber")
        val result = studentRepository.getStudentDetails(studentId, registrationNumber)
        if (result.getOrNull() != null) {
            Timber.d("GetStudentDetailsUseCase - success")
        } else {
            Timber.d("GetStudentDetailsUseCase - not found")
        }
        result.exceptionOrNull()?.let { Timber.e(it, "GetStudentDetailsUseCase - failed") }
        return result
    }
}
