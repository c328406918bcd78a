/*
 * Keeps onboarding progress in a StateFlow and updates it from UI events or from the pager's own
 * page changes. handleEvent routes each event to a bounds-checked copy of the current state.
 * onPageChanged writes the page directly. Collectors of uiState see each replacement as a new
 * emission.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    fun handleEvent(event: OnboardingUiEvent) {
        when (event) {
            is OnboardingUiEvent.NavigateToPage -> {
                // Out-of-range requests are ignored, not clamped: with totalPages 4, a request for
                // page 4 or -1 leaves the state unchanged.
                if (event.page >= 0 && event.page < _uiState.value.totalPages) {
                    _uiState.value = _uiState.value.copy(currentPage = event.page)
                }
            }
            is OnboardingUiEvent.NextPage -> {
                val nextPage = _uiState.value.currentPage + 1
                if (nextPage < _uiState.value.totalPages) {
                    _uiState.value = _uiState.value.copy(currentPage = nextPage)
                } else {
                    _uiState.value = _uiState.value.copy(isCompleted = true)
                }
            }
            is OnboardingUiEvent.PreviousPage -> {
                val prevPage = _uiState.value.currentPage - 1
                // At page 0 the request is dropped, so this path never makes the page negative.
                if (prevPage >= 0) {
                    _uiState.value = _uiState.value.copy(currentPage = prevPage)
                }
            }
            is OnboardingUiEvent.SkipOnboarding -> {
                _uiState.value = _uiState.value.copy(isCompleted = true)
            }
            is OnboardingUiEvent.CompleteOnboarding -> {
                _uiState.value = _uiState.value.copy(isCompleted = true)
            }
        }
    }

    fun onPageChanged(page: Int) {
        _uiState.value = _uiState.value.copy(currentPage = page)
    }
}
