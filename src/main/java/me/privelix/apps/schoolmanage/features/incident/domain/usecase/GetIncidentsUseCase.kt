/*
 * Fetches every incident from the repository, logs how many came back or the failure, and returns
 * the Result exactly as received.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

class GetIncidentsUseCase @Inject constructor(
    private val incidentRepository: IncidentRepository
) {
    suspend operator fun invoke(): Result<List<Incident>> {
        Timber.d("GetIncidentsUseCase - fetching all incidents")
        val result = incidentRepository.getIncidents()
        // The count comes from the value present on success; three incidents, for example, log
        // count=3.
        result.getOrNull()?.let { Timber.d("GetIncidentsUseCase - count=%d", it.size) }
        result.exceptionOrNull()?.let { Timber.e(it, "GetIncidentsUseCase - failed") }
        return result
    }
}
