/*
 * Defines the closed set of user actions for the Configuration screen. Each field edit is a data
 * class carrying the new text as a String, and each button-style action is a singleton object with
 * no payload. Because the class is sealed, an exhaustive `when` over it needs no else branch.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

/**
 * Every action a user can perform on the Configuration screen maps to one of
 * these events.
 */
sealed class ConfigurationUiEvent {
    data class InstitutionNameChanged(val value: String) : ConfigurationUiEvent()

    data class ShortCodeChanged(val value: String) : ConfigurationUiEvent()

    object SelectLogo : ConfigurationUiEvent()

    object ResetToDefault : ConfigurationUiEvent()

    /**
     * Colors arrive as raw strings, and nothing here checks that they are valid hex.
     */
    data class PrimaryColorChanged(val value: String) : ConfigurationUiEvent()

    data class SecondaryColorChanged(val value: String) : ConfigurationUiEvent()

    data class EnvironmentChanged(val value: String) : ConfigurationUiEvent()

    data class ApiEndpointUrlChanged(val value: String) : ConfigurationUiEvent()

    data class ApiKeyChanged(val value: String) : ConfigurationUiEvent()

    data class SecretKeyChanged(val value: String) : ConfigurationUiEvent()

    object TestConnection : ConfigurationUiEvent()

    object Save : ConfigurationUiEvent()

    object Discard : ConfigurationUiEvent()
}
