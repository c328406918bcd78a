/*
 * Holds one immutable snapshot of the login screen; the defaults describe an empty, idle form
 * before any input.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel

data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val isPasswordVisible: Boolean = false,
    val rememberDevice: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isLoginSuccessful: Boolean = false,
    val featuredImageUrl: String? = null
)
