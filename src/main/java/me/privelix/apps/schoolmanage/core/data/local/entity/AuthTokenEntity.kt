/*
 * Stores a user's token expiry times; the refresh expiry may be absent.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

data class AuthTokenEntity(
    val userId: String,
    val expiresAt: Long,
    val refreshExpiresAt: Long?,
    val updatedAt: Long
)
