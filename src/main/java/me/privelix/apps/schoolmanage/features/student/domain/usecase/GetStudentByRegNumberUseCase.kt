/*
 * Looks up a single student by registration number through the repository, logs the lookup and
 * whether a record came back, and returns the Result as received.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.Student
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetStudentByRegNumberUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    suspend operator fun invoke(regNumber: String): Result<Student?> {
        Timber.d("GetStudentByRegNumberUseCase - regNumber=$regNumber")
        val result = studentRepository.getStudentByRegistrationNumber(regNumber)
        // A null payload is logged as not found, since the repository's Result allows success with
        // no student.
        if (result.getOrNull() != null) {
            Timber.d("GetStudentByRegNumberUseCase - success")
        } else {
            Timber.d("GetStudentByRegNumberUseCase - not found")
        }
        result.exceptionOrNull()?.let { Timber.e(it, "GetStudentByRegNumberUseCase - failed") }
        return result
    }
}
