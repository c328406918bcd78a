/*
 * Looks up one incident by id and, in a separate call, its evidence, both through the repository.
 * Only the incident lookup is logged, and both return the repository's Result as received.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.model.IncidentEvidence
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

class GetIncidentDetailsUseCase @Inject constructor(
    private val incidentRepository: IncidentRepository
) {
    suspend operator fun invoke(incidentId: String): Result<Incident?> {
        Timber.d("GetIncidentDetailsUseCase - incidentId=%s", incidentId)
        val result = incidentRepository.getIncidentById(incidentId)
        // A successful lookup that yields null skips this let block, so a missing incident writes
        // neither the found line nor the failure line.
        result.getOrNull()?.let { Timber.d("GetIncidentDetailsUseCase - found") }
        result.exceptionOrNull()?.let { Timber.e(it, "GetIncidentDetailsUseCase - failed") }
        return result
    }

    /**
     * Evidence is fetched without logging, as a second call with the same id.
     */
    suspend fun getEvidence(incidentId: String): Result<List<IncidentEvidence>> =
        incidentRepository.getEvidenceForIncident(incidentId)
}
