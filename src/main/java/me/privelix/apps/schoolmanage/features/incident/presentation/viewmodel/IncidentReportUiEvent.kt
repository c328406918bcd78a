/*
 * Events for an incident report: loading a student by id or registration number, changing the type
 * or description, adding or removing evidence photo and file URIs, then saving or cancelling.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

sealed class IncidentReportUiEvent {
    data class LoadStudentInfo(val studentId: String?) : IncidentReportUiEvent()
    data class LoadStudentByRegistration(val registrationNumber: String) : IncidentReportUiEvent()
    data class IncidentTypeChanged(val type: IncidentType) : IncidentReportUiEvent()
    data class DescriptionChanged(val description: String) : IncidentReportUiEvent()
    data class EvidencePhotoAdded(val uri: String) : IncidentReportUiEvent()
    data class EvidencePhotoRemoved(val uri: String) : IncidentReportUiEvent()
    data class EvidenceFileAdded(val uri: String) : IncidentReportUiEvent()
    data class EvidenceFileRemoved(val uri: String) : IncidentReportUiEvent()
    /**
     * These two carry no data, so each is a single object instance.
     */
    object SaveIncident : IncidentReportUiEvent()
    object Cancel : IncidentReportUiEvent()
}
