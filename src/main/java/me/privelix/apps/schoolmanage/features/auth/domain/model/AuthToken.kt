/*
 * Carries an access token, plus an optional refresh token and expiry in seconds.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.model

data class AuthToken(
    val accessToken: String,
    val refreshToken: String? = null,
    val expiresInSeconds: Long? = null,
)
