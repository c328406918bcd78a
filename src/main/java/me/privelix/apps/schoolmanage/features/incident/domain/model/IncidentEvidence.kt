/*
 * Ties one evidence item to an incident through incidentId, with its EvidenceKind and localUri.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.model

data class IncidentEvidence(
    val id: String,
    val incidentId: String,
    val kind: EvidenceKind,
    val localUri: String,
)
