/*
 * Contract for loading a Dashboard.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.Dashboard

interface DashboardRepository {

    /**
     * Suspends until loaded and wraps success or failure in the project's Result type.
     */
    suspend fun getDashboard(): Result<Dashboard>
}
