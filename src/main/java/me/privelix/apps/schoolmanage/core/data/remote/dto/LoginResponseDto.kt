package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName
import me.privelix.apps.schoolmanage.features.auth.domain.model.AuthToken
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserSession

/**
 * Body of both auth/login and auth/refresh. expiresIn is a lifetime in seconds; a refresh response
 * may leave out refreshToken, userId and username.
 */
data class LoginResponseDto(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("username") val username: String? = null
) {
    /** A missing userId or username becomes an empty string. */
    fun toUserSession(): UserSession = UserSession(
        userId = userId.orEmpty(),
        username = username.orEmpty(),
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresInSeconds = expiresIn
    )

    fun toAuthToken(): AuthToken = AuthToken(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresInSeconds = expiresIn
    )
}
