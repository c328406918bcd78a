/*
 * Stores the access and refresh tokens, their expiry and the user's id and name under fixed keys
 * in a private SharedPreferences file. Every write goes through commit(), which blocks until the
 * value is on disk, unlike the apply() calls in PreferencesManager; the suspend signatures leave
 * the choice of thread to the caller.
 */
package me.privelix.apps.schoolmanage.core.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the tokens and the user's id in the app's private SharedPreferences, so a restarted app
 * still has them.
 */
@Singleton
class SecureCredentialsStoreImpl @Inject constructor(
    @ApplicationContext context: Context
) : SecureCredentialsStore {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Only the access token counts: a store holding a refresh token but no access token reports
     * false.
     */
    override fun hasStoredCredentials(): Boolean = prefs.getString(KEY_ACCESS_TOKEN, null) != null

    override suspend fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    override suspend fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    /**
     * contains() is checked first because getLong needs a default; without it an absent expiry
     * would read as 0 instead of null.
     */
    override suspend fun getTokenExpiry(): Long? =
        if (prefs.contains(KEY_TOKEN_EXPIRY)) prefs.getLong(KEY_TOKEN_EXPIRY, 0L) else null

    override suspend fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    override suspend fun getUsername(): String? = prefs.getString(KEY_USERNAME, null)

    override suspend fun putAccessToken(token: String) = put(KEY_ACCESS_TOKEN, token)

    override suspend fun putRefreshToken(token: String) = put(KEY_REFRESH_TOKEN, token)

    override suspend fun putTokenExpiry(expiresAtMillis: Long) {
        prefs.edit().putLong(KEY_TOKEN_EXPIRY, expiresAtMillis).commit()
    }

    override suspend fun putUserId(userId: String) = put(KEY_USER_ID, userId)

    override suspend fun putUsername(username: String) = put(KEY_USERNAME, username)

    override suspend fun clearAll() {
        // clear() removes every key in this file, the user id and username as well as the tokens.
        prefs.edit().clear().commit()
    }

    /**
     * Shared by the four string setters; each call edits and commits a single key.
     */
    private fun put(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    private companion object {
        const val PREFS_NAME = "secure_credentials"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_TOKEN_EXPIRY = "token_expiry"
        const val KEY_USER_ID = "user_id"
        const val KEY_USERNAME = "username"
    }
}
