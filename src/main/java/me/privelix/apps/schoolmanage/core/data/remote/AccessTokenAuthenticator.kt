/*
 * Recovers from HTTP 401 responses for OkHttp by refreshing the access token and retrying the
 * request once, or by ending the session. When a 401 arrives without the retry marker header, a
 * refresh runs under a lock shared by every instance, the new tokens and expiry are stored, and
 * the request is rebuilt with the new bearer token and the marker. A 401 that still has the
 * marker, a missing refresh token or a failed refresh leads to forceLogout. A shared atomic flag
 * lets forceLogout clear credentials and open the login screen once per session.
 */
package me.privelix.apps.schoolmanage.core.data.remote

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.LoginActivity
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStore
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao
import me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService
import me.privelix.apps.schoolmanage.core.data.remote.api.RefreshRequestDto
import me.privelix.apps.schoolmanage.core.data.remote.dto.LoginResponseDto
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * OkHttp Authenticator that refreshes access token once upon a 401 response,
 * then forces logout if refresh fails or retry still returns 401.
 */
class AccessTokenAuthenticator @Inject constructor(
    private val secureCredentialsStore: SecureCredentialsStore,
    private val authTokenDao: AuthTokenDao,
    private val preferencesManager: PreferencesManager,
    @ApplicationContext private val appContext: Context,
    @Named(REFRESH_AUTH_API_NAMED)
    private val refreshAuthApiService: AuthApiService
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry, so the response goes back to the caller
        // unchanged.
        if (response.code != 401) return null

        val request = response.request
        // Only this class adds the marker, on its retried request, so a 401 carrying it means the
        // refreshed token was rejected too.
        val alreadyRetried = request.header(REFRESH_ATTEMPTED_HEADER) == "true"
        if (alreadyRetried) {
            forceLogout()
            return null
        }

        // The lock serializes refreshes across threads and instances; each waiting caller still
        // runs its own refresh once it gets the lock.
        val newAccessToken = synchronized(REFRESH_LOCK) {
            refreshAccessTokenLocked()
        }

        // Logout has already run on the failure paths, except for the Loading case, which returns
        // null without logging out.
        if (newAccessToken.isNullOrBlank()) {
            return null
        }

        // header() replaces any existing Authorization value instead of adding a second one.
        return request.newBuilder()
            .header(AUTHORIZATION_HEADER, "Bearer $newAccessToken")
            .header(REFRESH_ATTEMPTED_HEADER, "true")
            .build()
    }

    private fun refreshAccessTokenLocked(): String? {
        // authenticate is synchronous, so each suspend store call is bridged with runBlocking.
        val refreshToken = runBlocking {
            secureCredentialsStore.getRefreshToken()
        }?.takeIf { it.isNotBlank() }

        if (refreshToken.isNullOrBlank()) {
            Timber.w("AccessTokenAuthenticator - no refresh token stored")
            forceLogout()
            return null
        }
        // A stored refresh token means a session is active again, so its failure logs out again.
        LOGOUT_TRIGGERED.set(false)

        // safeApiCall wraps the call's outcome in a Result. The call goes through the separately
        // named service.
        val refreshResult = runBlocking(Dispatchers.IO) {
            safeApiCall {
                refreshAuthApiService.refreshToken(RefreshRequestDto(refreshToken))
            }
        }

        when (refreshResult) {
            is Result.Success -> {
                val refreshed: LoginResponseDto = refreshResult.data
                val nowMs = System.currentTimeMillis()
                // For example, if expiresIn is 3600 at nowMs 1_000_000, expiryMs is 4_600_000.
                // Without expiresIn the old stored expiry is kept, and if there is none, nowMs is
                // used.
                val oldExpiry = runBlocking { secureCredentialsStore.getTokenExpiry() }
                // expiresIn is a lifetime in seconds; stored expiry is an absolute time in ms
                val expiryMs = refreshed.expiresIn?.let { nowMs + it * 1_000L }
                    ?: oldExpiry
                    ?: nowMs
                // If the response has no new refresh token, the one just used stays stored.
                val nextRefreshToken = refreshed.refreshToken ?: refreshToken

                runBlocking {
                    secureCredentialsStore.putAccessToken(refreshed.accessToken)
                    secureCredentialsStore.putRefreshToken(nextRefreshToken)
                    secureCredentialsStore.putTokenExpiry(expiryMs)

                    // userId and username are overwritten only when the response includes them.
                    refreshed.userId?.let { secureCredentialsStore.putUserId(it) }
                    refreshed.username?.let { secureCredentialsStore.putUsername(it) }
                }

                // The stored userId is the fallback. Without any userId, no row is written, but
                // the new token is still returned.
                val resolvedUserId = refreshed.userId ?: runBlocking { secureCredentialsStore.getUserId() }
                if (!resolvedUserId.isNullOrBlank()) {
                    runBlocking {
                        authTokenDao.insert(
                            AuthTokenEntity(
                                userId = resolvedUserId,
                                expiresAt = expiryMs,
                                refreshExpiresAt = null,
                                updatedAt = nowMs
                            )
                        )
                    }
                } else {
                    Timber.w("AccessTokenAuthenticator - skipping AuthTokenEntity insert (missing userId)")
                }

                return refreshed.accessToken
            }

            is Result.Error -> {
                Timber.e(refreshResult.exception, "AccessTokenAuthenticator - refresh failed")
                forceLogout()
                return null
            }

            is Result.Loading -> {
                Timber.w("AccessTokenAuthenticator - refresh returned unexpected Loading state")
                return null
            }
        }
    }

    private fun forceLogout() {
        // The flag is reset only once a refresh token is stored again, so logout runs at most once
        // per session, even when many requests fail together.
        if (!LOGOUT_TRIGGERED.compareAndSet(false, true)) return

        Timber.w("AccessTokenAuthenticator - forcing logout")
        runBlocking {
            secureCredentialsStore.clearAll()
        }
        preferencesManager.setLoggedIn(false)

        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing back stack.
        val loginIntent = Intent(appContext, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Failing to start the activity is only logged, so the authenticator still returns
        // normally.
        runCatching { appContext.startActivity(loginIntent) }
            .onFailure { Timber.w(it, "AccessTokenAuthenticator - failed to start LoginActivity") }
    }

    companion object {
        /**
         * Names the qualifier that selects the AuthApiService used for refresh calls.
         */
        const val REFRESH_AUTH_API_NAMED = "refresh_auth_api"

        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val REFRESH_ATTEMPTED_HEADER = "X-Refresh-Attempted"

        /**
         * This lock and the flag below live in the companion, so all instances share them.
         */
        private val REFRESH_LOCK = Any()
        private val LOGOUT_TRIGGERED = AtomicBoolean(false)
    }
}
