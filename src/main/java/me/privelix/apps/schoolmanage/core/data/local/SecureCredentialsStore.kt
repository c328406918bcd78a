/*
 * Contract for the signed-in user's tokens, expiry and identity, with nullable getters. Only
 * hasStoredCredentials does not suspend, and each value is written by its own put call.
 */
package me.privelix.apps.schoolmanage.core.data.local

interface SecureCredentialsStore {
    fun hasStoredCredentials(): Boolean
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun getTokenExpiry(): Long?
    suspend fun getUserId(): String?
    suspend fun getUsername(): String?
    suspend fun putAccessToken(token: String)
    suspend fun putRefreshToken(token: String)
    suspend fun putTokenExpiry(expiresAtMillis: Long)
    suspend fun putUserId(userId: String)
    suspend fun putUsername(username: String)
    suspend fun clearAll()
}
