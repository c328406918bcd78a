/*
 * Fetches one student's profile by id from the repository, logs the lookup and whether a profile
 * came back, and returns the Result without changes.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentProfile
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetStudentProfileUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    suspend operator fun invoke(studentId: String): Result<StudentProfile?> {
        Timber.d("GetStudentProfileUseCase - studentId=$studentId")
        val result = studentRepository.getStudentProfile(studentId)
        // A success whose payload is null is reported here as not found rather than as an error.
        if (result.getOrNull() != null) {
            Timber.d("GetStudentProfileUseCase - success")
        } else {
            Timber.d("GetStudentProfileUseCase - not found")
        }
        result.exceptionOrNull()?.let { Timber.e(it, "GetStudentProfileUseCase - failed") }
        return result
    }
}
