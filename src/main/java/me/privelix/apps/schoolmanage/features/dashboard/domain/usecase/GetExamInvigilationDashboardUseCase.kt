/*
 * Loads the exam invigilation dashboard from its repository through an injectable suspend call. It
 * logs the start and the outcome with Timber, then hands the repository's Result back unchanged.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamInvigilationDashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository

import timber.log.Timber

class GetExamInvigilationDashboardUseCase @Inject constructor(
    private val examInvigilationRepository: ExamInvigilationRepository
) {
    suspend operator fun invoke(): Result<ExamInvigilationDashboard> {
        Timber.d("GetExamInvigilationDashboardUseCase - loading dashboard")
        val result = examInvigilationRepository.getExamInvigilationDashboard()
        // The value is checked before the exception. If the Result holds neither, nothing is
        // logged, and the Result is still returned as is.
        when {
            result.getOrNull() != null -> Timber.d("GetExamInvigilationDashboardUseCase - success")
            result.exceptionOrNull() != null -> Timber.e(result.exceptionOrNull(), "GetExamInvigilationDashboardUseCase - failed")
        }
        return result
    }
}
