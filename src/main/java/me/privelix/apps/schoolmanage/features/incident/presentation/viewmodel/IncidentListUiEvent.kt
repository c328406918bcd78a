/*
 * Models the user actions an incident list screen can raise, sealed so a `when` over them can be
 * exhaustive.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

sealed class IncidentListUiEvent {
    data class SearchQueryChanged(
        val query: String
    ) : IncidentListUiEvent()

    data class FilterChanged(
        val filter: IncidentListFilter
    ) : IncidentListUiEvent()

    data class IncidentClicked(
        val incidentId: String
    ) : IncidentListUiEvent()

    /**
     * Carries no data, so one shared singleton serves every add request.
     */
    object AddIncident : IncidentListUiEvent()
}
