/*
 * Exposes the dashboard's observable state and a single entry point for UI events.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface ExamInvigilationDashboardViewModelContract {
    val uiState: StateFlow<DashboardUiState>

    fun handleEvent(event: ExamInvigilationDashboardUiEvent)
}
