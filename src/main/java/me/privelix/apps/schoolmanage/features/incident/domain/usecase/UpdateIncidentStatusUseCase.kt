/*
 * Sets the status of one incident by id through the repository, logging the requested id and
 * status, then success or failure, and returns the Result as given.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

class UpdateIncidentStatusUseCase @Inject constructor(
    private val incidentRepository: IncidentRepository
) {
    /**
     * The status string is passed on unchanged; nothing here checks it against allowed values.
     */
    suspend operator fun invoke(incidentId: String, status: String): Result<Unit> {
        Timber.d(
            "UpdateIncidentStatusUseCase - incidentId=%s status=%s",
            incidentId,
            status
        )
        val result = incidentRepository.updateIncidentStatus(incidentId, status)
        result.getOrNull()?.let { Timber.d("UpdateIncidentStatusUseCase - success") }
        result.exceptionOrNull()?.let { Timber.e(it, "UpdateIncidentStatusUseCase - failed") }
        return result
    }
}
