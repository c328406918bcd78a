/*
 * The three outcomes of the configuring step: still loading, finished, or failed with a message.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

sealed class ConfiguringState {
    data object Loading : ConfiguringState()
    data object Success : ConfiguringState()
    data class Error(val message: String) : ConfiguringState()
}
