package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository

/**
 * Use case for checking if a user is currently logged in.
 */
class IsLoggedInUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    operator fun invoke(): Boolean {
        return authRepository.isLoggedIn()
    }
}
