/*
 * Holds incident list screen state, with defaults for an empty query, the ALL filter, no incidents
 * and not loading, and keeps the full and filtered lists separately.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

data class IncidentListUiState(
    val searchQuery: String = "",
    val selectedFilter: IncidentListFilter = IncidentListFilter.ALL,
    val incidents: List<IncidentListItem> = emptyList(),
    val filteredIncidents: List<IncidentListItem> = emptyList(),
    val isLoading: Boolean = false,
)
