/*
 * Lists the user actions the settings screen can send; each is a stateless singleton except the
 * push notification toggle, which carries data.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel

sealed class SettingsUiEvent {
    object EditProfile : SettingsUiEvent()
    object ChangePassword : SettingsUiEvent()
    object ChangeEmail : SettingsUiEvent()
    object ChangeLanguage : SettingsUiEvent()
    object ChangeAppearance : SettingsUiEvent()
    object ChangeSyncFrequency : SettingsUiEvent()
    object ConfirmClearLocalData : SettingsUiEvent()
    object OpenHelpCenter : SettingsUiEvent()
    object OpenTermsOfService : SettingsUiEvent()
    object SignOut : SettingsUiEvent()
    /**
     * Unlike the other events, this carries the switch's requested new value.
     */
    data class TogglePushNotifications(val enabled: Boolean) : SettingsUiEvent()
}
