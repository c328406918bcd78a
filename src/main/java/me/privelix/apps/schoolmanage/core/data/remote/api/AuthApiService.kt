/*
 * Declares the Retrofit suspend endpoints for logging in, refreshing a token and reading the
 * current user. Login and refresh both return LoginResponseDto, so callers can handle either
 * result the same way.
 */
package me.privelix.apps.schoolmanage.core.data.remote.api

import com.google.gson.JsonElement
import me.privelix.apps.schoolmanage.core.data.remote.dto.LoginResponseDto
import me.privelix.apps.schoolmanage.core.data.remote.dto.UserDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {
    
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequestDto): LoginResponseDto
    
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshRequestDto): LoginResponseDto
    
    @GET("auth/me")
    suspend fun getCurrentUser(@Header("Authorization") authorization: String): UserDetailsDto

    /**
     * Same auth/me path, but the body stays an untyped Gson tree instead of binding to
     * UserDetailsDto.
     */
    @GET("auth/me")
    suspend fun getCurrentUserRaw(@Header("Authorization") authorization: String): JsonElement
}
