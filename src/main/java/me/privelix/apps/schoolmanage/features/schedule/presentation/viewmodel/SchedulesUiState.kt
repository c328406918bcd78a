/*
 * Single immutable snapshot of the schedule screen; defaults give no centers and no loading
 * indicator.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

data class SchedulesUiState(
    val todayDate: String = "",
    val centers: List<ScheduleCenterItem> = emptyList(),
    val isLoading: Boolean = false
)
