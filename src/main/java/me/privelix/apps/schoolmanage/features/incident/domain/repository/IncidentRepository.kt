/*
 * Declares the suspending operations the incident use cases rely on to list, read, save, update
 * and delete incidents and to read their evidence, each reporting success or failure through the
 * app's own Result type.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.model.IncidentEvidence

interface IncidentRepository {
    suspend fun getIncidents(): Result<List<Incident>>
    suspend fun getIncidentById(id: String): Result<Incident?>
    /**
     * Evidence defaults to an empty list, so callers may save an incident on its own.
     */
    suspend fun saveIncident(
        incident: Incident,
        evidence: List<IncidentEvidence> = emptyList()
    ): Result<Unit>

    suspend fun updateIncidentStatus(incidentId: String, status: String): Result<Unit>
    suspend fun deleteIncident(incidentId: String): Result<Unit>
    suspend fun getEvidenceForIncident(incidentId: String): Result<List<IncidentEvidence>>
}
