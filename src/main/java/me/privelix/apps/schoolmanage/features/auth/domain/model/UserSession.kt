/*
 * Pairs a user id and username with the same token fields that AuthToken carries.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.model

data class UserSession(
    val userId: String,
    val username: String,
    val accessToken: String,
    val refreshToken: String? = null,
    val expiresInSeconds: Long? = null,
)
