/*
 * Fetches user details through the repository, logs the outcome with Timber and returns the
 * repository's result unchanged.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserDetails
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository
import timber.log.Timber

/**
 * Use case for fetching user details from the server.
 */
class GetUserDetailsUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Result<UserDetails?> {
        Timber.d("GetUserDetailsUseCase - fetching user details from server")
        val result = authRepository.getUserDetails()
        // A success that carries null details logs no success line.
        if (result.getOrNull() != null) {
            Timber.d("GetUserDetailsUseCase - success")
        }
        // Failures are logged with their exception, but the result is still returned as-is for the
        // caller to handle.
        result.exceptionOrNull()?.let {
            Timber.e(it, "GetUserDetailsUseCase - failed")
        }
        return result
    }
}
