/*
 * Runs a loading step that fetches the vendor config for the institution id from the navigation
 * arguments and applies it across the app. On success it stores the selected institution, saves
 * the brand colours through the repository, pushes them into the shared DynamicThemeState, exposes
 * a featured image URL and records the vendor base URL, then reports Success. On failure it clears
 * the image and reports an Error with a message. The work starts once from init, so state begins
 * at Loading and is later moved to Success or Error.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder
import me.privelix.apps.schoolmanage.core.ui.theme.DynamicThemeState
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import timber.log.Timber

@HiltViewModel
class ConfiguringAppViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val configRepository: ConfigRepository,
        private val preferencesManager: PreferencesManager,
        private val vendorBaseUrlHolder: VendorBaseUrlHolder,
    ) : ViewModel() {
        // An absent argument becomes "", which init treats as blank and turns into the "Missing
        // institution" error without calling the repository.
        private val institutionId: String = savedStateHandle.get<String>("institutionId").orEmpty()

        private val _state = MutableStateFlow<ConfiguringState>(ConfiguringState.Loading)
        val state: StateFlow<ConfiguringState> = _state.asStateFlow()

        /** Featured image URL from the vendor config. */
        private val _featuredImageUrl = MutableStateFlow<String?>(null)
        val featuredImageUrl: StateFlow<String?> = _featuredImageUrl.asStateFlow()

        init {
            if (institutionId.isNotBlank()) {
                syncVendorAndApplyConfig()
            } else {
                _featuredImageUrl.value = null
                _state.value = ConfiguringState.Error("Missing institution")
            }
        }

        private fun syncVendorAndApplyConfig() {
            viewModelScope.launch {
                Timber.d("ConfiguringAppViewModel - syncing vendor config for institutionId=%s from platform API", institutionId)
                when (val result = configRepository.syncVendorConfigFromRemote(institutionId)) {
                    is Result.Success -> {
                        val data = result.data
                        // The institution id is stored only on a successful sync, so a failed sync
                        // leaves whatever was stored before untouched by this code.
                        preferencesManager.setSelectedInstitutionId(institutionId)
                        // The "default" brand row points the dashboard at this vendor config, and
                        // the vendor colours reach the theme.
                        configRepository.saveBrandSettings(
                            BrandSettings(
                                primaryColorHex = data.brandPrimaryColorHex,
                                secondaryColorHex = data.brandSecondaryColorHex,
                                institutionId = institutionId
                            )
                        )
                        // The theme colours are written before Success is emitted, so anything
                        // collecting them already sees the vendor colours when the screen reacts
                        // to Success.
                        DynamicThemeState.primaryHex.value = data.brandPrimaryColorHex
                        DynamicThemeState.secondaryHex.value = data.brandSecondaryColorHex
                        // A blank URL is normalised to null, so "" and null both reach the UI as
                        // null and a single null check is enough.
                        _featuredImageUrl.value = data.featuredImageUrl?.takeIf { it.isNotBlank() }
                        val baseUrl = data.baseUrl
                        // The holder is overwritten only with a non-blank base URL; otherwise it
                        // keeps its earlier value and only a warning is logged.
                        if (!baseUrl.isNullOrBlank()) {
                            vendorBaseUrlHolder.baseUrl = baseUrl
                            Timber.d("ConfiguringAppViewModel - vendor base URL set for tenant API")
                        } else {
                            Timber.w("ConfiguringAppViewModel - vendor config has no apiBaseUrl")
                        }
                        // Success is set after every side effect above has run, so code reacting
                        // to it finds preferences, brand settings, theme and base URL already
                        // applied.
                        _state.value = ConfiguringState.Success
                    }
                    is Result.Error -> {
                        Timber.e(result.exception, "ConfiguringAppViewModel - sync failed")
                        _featuredImageUrl.value = null
                        // A fixed text is used when the exception carries no message.
                        _state.value = ConfiguringState.Error(result.exception.message ?: "Failed to load vendor config")
                    }
                    is Result.Loading -> {}
                }
            }
        }
    }
