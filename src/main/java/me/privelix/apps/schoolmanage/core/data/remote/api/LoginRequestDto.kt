/*
 * Request body for auth/login, where remember_device defaults to false.
 */
package me.privelix.apps.schoolmanage.core.data.remote.api

data class LoginRequestDto(
    val username: String,
    val password: String,
    val remember_device: Boolean = false
)
