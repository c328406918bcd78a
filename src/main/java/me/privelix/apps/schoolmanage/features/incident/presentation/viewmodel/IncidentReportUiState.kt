/*
 * Holds the incident report form and its loading and saving status as one immutable value.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

/**
 * Every property has a default, so a no-argument instance is an empty form with "Medium Severity".
 */
data class IncidentReportUiState(
    val studentInfo: StudentInfo? = null,
    val incidentType: IncidentType? = null,
    val description: String = "",
    val evidencePhotos: List<String> = emptyList(),
    val evidenceFiles: List<String> = emptyList(),
    val timestamp: String = "",
    val severity: String = "Medium Severity",
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val saveSuccess: Boolean = false,
    val error: String? = null
)
