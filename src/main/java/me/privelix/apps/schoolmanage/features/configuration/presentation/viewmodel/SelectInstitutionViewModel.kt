/*
 * Holds the institution selection screen state in one StateFlow and changes it only through update
 * calls. Creating the view model starts the vendor load, which maps the repository result into
 * institutions and sets the loading and error fields. Search events store the raw query and a
 * match count, while filteredInstitutions rebuilds the matching list from that same state when
 * asked. Selecting an institution parks it in pendingSelection, and an info click sets the dialog
 * id. Each stays set until clearPendingSelection or dismissInfoDialog resets it.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import timber.log.Timber

@HiltViewModel
class SelectInstitutionViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SelectInstitutionUiState())
    val uiState: StateFlow<SelectInstitutionUiState> = _uiState.asStateFlow()

    init {
        loadVendorsFromPlatform()
    }

    fun handleEvent(event: SelectInstitutionUiEvent) {
        when (event) {
            is SelectInstitutionUiEvent.SearchQueryChanged -> {
                // Lowercased once so that matching ignores case, while the stored searchQuery
                // keeps the casing the user typed.
                val query = event.value.lowercase()
                _uiState.update { current ->
                    val filtered = if (query.isBlank()) current.institutions else current.institutions.filter {
                        it.name.lowercase().contains(query) ||
                            it.subtitle.lowercase().contains(query)
                    }
                    current.copy(
                        searchQuery = event.value,
                        filteredCount = filtered.size
                    )
                }
            }

            is SelectInstitutionUiEvent.SelectInstitution -> {
                // Searches the full list, not the filtered one. An unknown id gives null, so the
                // event only logs a warning and changes no state.
                val institution = _uiState.value.institutions.firstOrNull { it.id == event.id }
                if (institution != null && institution.canSelect) {
                    Timber.d("SelectInstitutionViewModel - selected institution id=%s name=%s, showing confirmation", event.id, institution.name)
                    // A non-null pendingSelection marks a pending confirmation until
                    // clearPendingSelection() resets it.
                    _uiState.update { it.copy(pendingSelection = institution) }
                } else {
                    Timber.w("SelectInstitutionViewModel - cannot select institution id=%s (canSelect=%s)", event.id, institution?.canSelect == true)
                }
            }

            is SelectInstitutionUiEvent.InfoClick -> {
                Timber.d("SelectInstitutionViewModel - info click for institution id=%s", event.id)
                _uiState.update { it.copy(infoDialogInstitutionId = event.id) }
            }
        }
    }

    fun clearPendingSelection() {
        _uiState.update { it.copy(pendingSelection = null) }
    }

    fun dismissInfoDialog() {
        _uiState.update { it.copy(infoDialogInstitutionId = null) }
    }

    fun loadVendorsFromPlatform() {
        viewModelScope.launch {
            Timber.d("SelectInstitutionViewModel - loading vendor list from platform API")
            // Clears any earlier error before the request so that a retry does not keep showing a
            // stale message.
            _uiState.update { it.copy(isLoading = true, loadError = null) }
            when (val result = configRepository.getVendorsList()) {
                is Result.Success -> {
                    // A reload replaces the whole list and resets filteredCount to its full size,
                    // even when a search query is still set.
                    val institutions = result.data.map { it.toInstitutionItem() }
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            institutions = institutions,
                            filteredCount = institutions.size,
                            loadError = null
                        )
                    }
                    Timber.d("SelectInstitutionViewModel - loaded %d vendors from platform", institutions.size)
                }
                is Result.Error -> {
                    Timber.e(result.exception, "SelectInstitutionViewModel - platform API failed")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            loadError = result.exception.message ?: "Failed to load vendors"
                        )
                    }
                }
                is Result.Loading -> { }
            }
        }
    }

    fun filteredInstitutions(): List<InstitutionItem> {
        val query = _uiState.value.searchQuery.lowercase()
        // A blank query, including one of only whitespace, returns the full list unfiltered.
        if (query.isBlank()) return _uiState.value.institutions
        return _uiState.value.institutions.filter {
            it.name.lowercase().contains(query) || it.subtitle.lowercase().contains(query)
        }
    }
}
