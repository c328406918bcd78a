/*
 * Lists the user actions on the incident details screen, each a singleton object carrying no data.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

sealed class IncidentDetailsUiEvent {
    object Edit : IncidentDetailsUiEvent()
    object MarkResolved : IncidentDetailsUiEvent()
    object Delete : IncidentDetailsUiEvent()
    object MoreOptions : IncidentDetailsUiEvent()
}
