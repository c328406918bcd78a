/*
 * Loads the available course codes from the repository, logs how many came back or the failure,
 * and returns the Result untouched.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository

import timber.log.Timber

class GetStudentCourseCodesUseCase @Inject constructor(
    private val studentRepository: StudentRepository
) {
    suspend operator fun invoke(): Result<List<String>> {
        Timber.d("GetStudentCourseCodesUseCase - loading course codes")
        val result = studentRepository.getAvailableCourseCodes()
        // An empty list still counts as success here and logs count=0.
        result.getOrNull()?.let { Timber.d("GetStudentCourseCodesUseCase - success, count=${it.size}") }
        result.exceptionOrNull()?.let { Timber.e(it, "GetStudentCourseCodesUseCase - failed") }
        return result
    }
}
