/*
 * Holds the editable configuration form as a single immutable state and applies UI events to it.
 * Each field event copies the current state with one value replaced, so collectors of uiState get
 * a new snapshot per edit. Save and connection-test events launch coroutines in viewModelScope
 * that raise a busy flag, wait a fixed time and then clear it. The same endpoint and key defaults
 * are written both in init and on reset.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfigurationViewModel : ViewModel() {

    /**
     * Only this class writes the mutable flow; uiState exposes it read-only through asStateFlow.
     */
    private val _uiState = MutableStateFlow(ConfigurationUiState())
    val uiState: StateFlow<ConfigurationUiState> = _uiState.asStateFlow()

    /**
     * The constructor default state is overwritten here with the endpoint and key, and
     * ResetToDefault rebuilds the same two values, so both places must change together.
     */
    init {
        // Default endpoint and key
        _uiState.value = _uiState.value.copy(
            apiEndpointUrl = "https://api.campus-portal.example/v1",
            apiKey = "YOUR_API_KEY"
        )
    }

    fun handleEvent(event: ConfigurationUiEvent) {
        when (event) {
            is ConfigurationUiEvent.InstitutionNameChanged -> {
                _uiState.value = _uiState.value.copy(institutionName = event.value)
            }
            is ConfigurationUiEvent.ShortCodeChanged -> {
                // uppercase() is locale-invariant, so typing "abc" stores "ABC" regardless of
                // device language.
                _uiState.value = _uiState.value.copy(shortCode = event.value.uppercase())
            }
            is ConfigurationUiEvent.PrimaryColorChanged -> {
                _uiState.value = _uiState.value.copy(primaryColorHex = event.value)
            }
            is ConfigurationUiEvent.SecondaryColorChanged -> {
                _uiState.value = _uiState.value.copy(secondaryColorHex = event.value)
            }
            is ConfigurationUiEvent.EnvironmentChanged -> {
                _uiState.value = _uiState.value.copy(environment = event.value)
            }
            is ConfigurationUiEvent.ApiEndpointUrlChanged -> {
                _uiState.value = _uiState.value.copy(apiEndpointUrl = event.value)
            }
            is ConfigurationUiEvent.ApiKeyChanged -> {
                _uiState.value = _uiState.value.copy(apiKey = event.value)
            }
            is ConfigurationUiEvent.SecretKeyChanged -> {
                _uiState.value = _uiState.value.copy(secretKey = event.value)
            }
            is ConfigurationUiEvent.Save -> {
                saveConfiguration()
            }
            is ConfigurationUiEvent.Discard -> {
            }
            is ConfigurationUiEvent.SelectLogo -> {
                Timber.d("ConfigurationViewModel - select logo (TODO)")
            }
            ConfigurationUiEvent.TestConnection -> {
                testConnection()
            }
            ConfigurationUiEvent.ResetToDefault -> {
                Timber.d("ConfigurationViewModel - reset to default")
                // A fresh state is built rather than copied, so every other field, including both
                // busy flags, returns to its ConfigurationUiState default.
                _uiState.value = ConfigurationUiState(
                    apiEndpointUrl = "https://api.campus-portal.example/v1",
                    apiKey = "YOUR_API_KEY"
                )
            }
        }
    }

    private fun saveConfiguration() {
        viewModelScope.launch {
            // ifBlank logs "unspecified" when the name is empty or only whitespace.
            Timber.d("ConfigurationViewModel - saving configuration (institution=%s)", _uiState.value.institutionName.ifBlank { "unspecified" })
            _uiState.value = _uiState.value.copy(isSaving = true)
            delay(500)
            // The state is read again after the delay, so edits made during the 500 ms wait are
            // kept and only isSaving changes.
            _uiState.value = _uiState.value.copy(isSaving = false)
            Timber.d("ConfigurationViewModel - save completed")
        }
    }

    private fun testConnection() {
        viewModelScope.launch {
            Timber.d("ConfigurationViewModel - testing connection to %s", _uiState.value.apiEndpointUrl)
            _uiState.value = _uiState.value.copy(isTestingConnection = true)
            delay(1500)
            // As with saving, the copy uses the state current after the 1500 ms wait, so field
            // edits made meanwhile survive.
            _uiState.value = _uiState.value.copy(isTestingConnection = false)
            Timber.d("ConfigurationViewModel - test connection completed")
        }
    }
}
