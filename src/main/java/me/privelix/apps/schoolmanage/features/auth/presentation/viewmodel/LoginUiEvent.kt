/*
 * Defines each action the login screen can send to the view model, either as a data class carrying
 * a value or as a single object.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel

sealed class LoginUiEvent {
    data class UsernameChanged(val value: String) : LoginUiEvent()
    data class PasswordChanged(val value: String) : LoginUiEvent()
    object TogglePasswordVisibility : LoginUiEvent()
    data class RememberDeviceChanged(val value: Boolean) : LoginUiEvent()
    object Login : LoginUiEvent()
    object ForgotPassword : LoginUiEvent()
}
