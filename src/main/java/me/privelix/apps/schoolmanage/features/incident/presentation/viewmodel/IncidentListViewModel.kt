/*
 * Holds the incident list screen state. It loads incidents once when created, maps them to list
 * rows and keeps filteredIncidents derived from the full list, the search text and the selected
 * filter. Each change to the query, the filter or the loaded data is written to state first.
 * applyFilters then rebuilds the derived list from that state, so the two steps must stay in that
 * order.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentsUseCase

@HiltViewModel
class IncidentListViewModel @Inject constructor(
    private val getIncidentsUseCase: GetIncidentsUseCase
) : ViewModel() {

    /**
     * incidents holds every mapped row, while filteredIncidents is only ever written by
     * applyFilters.
     */
    private val _uiState = MutableStateFlow(IncidentListUiState())
    val uiState: StateFlow<IncidentListUiState> = _uiState.asStateFlow()

    init {
        loadIncidents()
    }

    fun handleEvent(event: IncidentListUiEvent) {
        when (event) {
            is IncidentListUiEvent.SearchQueryChanged -> {
                // This must be written before applyFilters runs, because applyFilters reads the
                // query back from _uiState.
                _uiState.value = _uiState.value.copy(searchQuery = event.query)
                applyFilters()
            }
            is IncidentListUiEvent.FilterChanged -> {
                _uiState.value = _uiState.value.copy(selectedFilter = event.filter)
                applyFilters()
            }
            is IncidentListUiEvent.IncidentClicked -> { }
            is IncidentListUiEvent.AddIncident -> { }
        }
    }

    fun loadIncidents() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // On Error the previously loaded incidents stay as they are. A Loading result leaves
            // isLoading set to true.
            when (val result = getIncidentsUseCase()) {
                is Result.Success -> {
                    val items = result.data.map { it.toListItem() }
                    _uiState.value = _uiState.value.copy(
                        incidents = items,
                        isLoading = false
                    )
                    // Rerunning the filters lets a query or filter chosen before loading finished
                    // apply to the new data.
                    applyFilters()
                }
                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
                is Result.Loading -> { /* ignore */ }
            }
        }
    }

    private fun applyFilters() {
        val state = _uiState.value
        var filtered = state.incidents

        // Matching is a case-insensitive substring test, so "ali" matches "Alice" or a description
        // containing "vitality".
        if (state.searchQuery.isNotBlank()) {
            filtered = filtered.filter {
                it.studentName.contains(state.searchQuery, ignoreCase = true) ||
                it.registrationNumber.contains(state.searchQuery, ignoreCase = true) ||
                it.description.contains(state.searchQuery, ignoreCase = true)
            }
        }

        // The filter narrows the search results. DELETED items appear only under ALL.
        filtered = when (state.selectedFilter) {
            IncidentListFilter.ALL -> filtered
            IncidentListFilter.HIGH_PRIORITY -> filtered.filter { it.severity == IncidentSeverity.HIGH }
            IncidentListFilter.RESOLVED -> filtered.filter { it.status == IncidentStatus.RESOLVED }
            IncidentListFilter.PENDING -> filtered.filter { it.status == IncidentStatus.UNDER_REVIEW }
        }

        _uiState.value = _uiState.value.copy(filteredIncidents = filtered)
    }
}
