/*
 * Base for screen view models that hold one UiState in a StateFlow; subclasses change it through
 * updateState and run suspend work through execute, which hands caught exceptions to handleError.
 */
package me.privelix.apps.schoolmanage.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<UiState, UiEvent> : ViewModel() {
    /**
     * initialState() runs during base-class construction, before subclass properties are
     * initialized, so overrides must not read them.
     */
    protected val _uiState = MutableStateFlow(initialState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    protected abstract fun initialState(): UiState

    abstract fun handleEvent(event: UiEvent)

    protected fun updateState(update: UiState.() -> UiState) {
        _uiState.value = _uiState.value.update()
    }

    protected fun execute(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    protected open fun handleError(error: Exception) {
        // Extension point for subclasses; does nothing by default.
    }
}
