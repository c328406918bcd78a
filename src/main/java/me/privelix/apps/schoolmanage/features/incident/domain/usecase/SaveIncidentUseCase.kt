/*
 * Saves an incident with optional evidence through the repository. It first logs the incident's
 * id, student and type, then success or failure, and returns the repository's Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.model.IncidentEvidence
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

class SaveIncidentUseCase @Inject constructor(
    private val incidentRepository: IncidentRepository
) {
    /**
     * Evidence defaults to an empty list, matching the repository's default, so an incident can be
     * saved without attachments.
     */
    suspend operator fun invoke(
        incident: Incident,
        evidence: List<IncidentEvidence> = emptyList()
    ): Result<Unit> {
        Timber.d(
            "SaveIncidentUseCase - incidentId=%s studentId=%s type=%s",
            incident.id,
            incident.studentId,
            incident.incidentType
        )
        val result = incidentRepository.saveIncident(incident, evidence)
        result.getOrNull()?.let { Timber.d("SaveIncidentUseCase - success") }
        // Errors are only logged here; nothing is retried or rethrown.
        result.exceptionOrNull()?.let { Timber.e(it, "SaveIncidentUseCase - failed") }
        return result
    }
}
