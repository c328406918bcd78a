package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserSession
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository

/**
 * Use case for retrieving the currently stored user session.
 *
 * Returns the stored session from the data layer, if any.
 */
class GetStoredSessionUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Returns the repository result unchanged; a success may hold null when no session is stored.
     */
    suspend operator fun invoke(): Result<UserSession?> {
        return authRepository.getStoredSession()
    }
}
