/*
 * Logs the current user out by delegating to the repository and passing its result back.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository

/**
 * Use case for user logout.
 *
 * Delegates to [AuthRepository.logout].
 */
class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * No local state is touched here; any session clearing is left to the repository.
     */
    suspend operator fun invoke(): Result<Unit> {
        return authRepository.logout()
    }
}
