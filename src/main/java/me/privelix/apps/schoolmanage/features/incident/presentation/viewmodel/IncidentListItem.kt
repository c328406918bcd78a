/*
 * Holds the display fields for one incident row, carrying both the enum type and a separate
 * ready-made type label string.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

data class IncidentListItem(
    val id: String,
    val studentName: String,
    val registrationNumber: String,
    val incidentType: IncidentType,
    val incidentTypeLabel: String,
    val description: String,
    val severity: IncidentSeverity,
    val status: IncidentStatus,
    val timestamp: String,
    val venue: String,
)
