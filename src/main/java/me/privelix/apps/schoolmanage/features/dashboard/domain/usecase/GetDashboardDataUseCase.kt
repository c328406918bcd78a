/*
 * Wraps the dashboard repository in an injectable suspend call that is invoked like a function and
 * returns the repository's Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.Dashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.DashboardRepository

class GetDashboardDataUseCase @Inject constructor(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(): Result<Dashboard> =
        dashboardRepository.getDashboard()
}
