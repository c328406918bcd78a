package me.privelix.apps.schoolmanage.features.auth.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.model.AuthToken
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserDetails
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserSession

/**
 * Repository interface for authentication operations.
 *
 * Defines the contract for auth data layer.
 */
interface AuthRepository {

    /**
     * Attempts to log in with the provided credentials.
     *
     * @param username The username
     * @param password The password
     * @param rememberDevice Whether to remember this device
     * @return Result containing the user session on success, or an exception on failure
     */
    suspend fun login(
        username: String,
        password: String,
        rememberDevice: Boolean
    ): Result<UserSession>

    /**
     * Logs out the current user.
     */
    suspend fun logout(): Result<Unit>

    /**
     * Returns whether a user is currently logged in.
     */
    fun isLoggedIn(): Boolean

    /**
     * Returns the currently stored session, if any.
     */
    suspend fun getStoredSession(): Result<UserSession?>

    /**
     * Clears the stored session.
     */
    suspend fun clearSession(): Result<Unit>

    /**
     * Fetches user details from the server.
     */
    suspend fun getUserDetails(): Result<UserDetails?>

    /**
     * Refreshes the auth token.
     */
    suspend fun refreshToken(): Result<AuthToken>
}
