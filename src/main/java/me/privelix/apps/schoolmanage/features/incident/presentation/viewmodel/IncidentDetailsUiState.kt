/*
 * Holds what the incident details screen displays as one immutable snapshot; its defaults describe
 * an empty, not-loading incident under review with no type and no photos.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

data class IncidentDetailsUiState(
    val incidentId: String = "",
    val studentName: String = "",
    val studentRegistration: String = "",
    val studentImageUrl: String = "",
    val course: String = "",
    val incidentType: IncidentType? = null,
    val severity: String = "",
    val description: String = "",
    val evidencePhotos: List<String> = emptyList(),
    val timestamp: String = "",
    val status: IncidentStatus = IncidentStatus.UNDER_REVIEW,
    val isLoading: Boolean = false
)
