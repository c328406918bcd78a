/*
 * Forwards login credentials to the repository and returns its session result unchanged.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserSession
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository

/**
 * Use case for user login.
 *
 * Delegates to [AuthRepository.login] and returns the result.
 */
class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * rememberDevice defaults to false, so callers must opt in to having the device remembered.
     */
    suspend operator fun invoke(
        username: String,
        password: String,
        rememberDevice: Boolean = false
    ): Result<UserSession> {
        return authRepository.login(username, password, rememberDevice)
    }
}
