/*
 * Request body for auth/refresh, carrying only the refresh token.
 */
package me.privelix.apps.schoolmanage.core.data.remote.api

data class RefreshRequestDto(
    val refresh_token: String
)
