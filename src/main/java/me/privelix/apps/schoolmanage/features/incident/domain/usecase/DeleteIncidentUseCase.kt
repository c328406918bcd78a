/*
 * Deletes one incident by id through the repository, logging the id before the call and a success
 * or failure line after, then hands back the repository's Result unchanged.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase

import javax.inject.Inject

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

class DeleteIncidentUseCase @Inject constructor(
    private val incidentRepository: IncidentRepository
) {
    suspend operator fun invoke(incidentId: String): Result<Unit> {
        Timber.d("DeleteIncidentUseCase - incidentId=%s", incidentId)
        val result = incidentRepository.deleteIncident(incidentId)
        result.getOrNull()?.let { Timber.d("DeleteIncidentUseCase - success") }
        // A failure is logged with its exception but not thrown, so callers must check the
        // returned Result themselves.
        result.exceptionOrNull()?.let { Timber.e(it, "DeleteIncidentUseCase - failed") }
        return result
    }
}
