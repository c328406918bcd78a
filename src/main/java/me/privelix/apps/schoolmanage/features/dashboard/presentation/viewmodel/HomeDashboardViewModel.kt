/*
 * Loads dashboard data through a use case and publishes it as a nullable state flow. Loading
 * starts at construction, and calling loadDashboard repeats it in a new coroutine tied to
 * viewModelScope. Only a successful result replaces the value. Failures are logged and leave the
 * previous dashboard in place.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.Dashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetDashboardDataUseCase
import timber.log.Timber

@HiltViewModel
class HomeDashboardViewModel @Inject constructor(
    private val getDashboardDataUseCase: GetDashboardDataUseCase
) : ViewModel() {
    /**
     * Null means no load has succeeded yet, and a failed load after a success keeps the older
     * data.
     */
    private val _dashboard = MutableStateFlow<Dashboard?>(null)
    val dashboard: StateFlow<Dashboard?> = _dashboard.asStateFlow()

    init {
        loadDashboard()
    }

    fun loadDashboard() {
        viewModelScope.launch {
            Timber.d("HomeDashboardViewModel.loadDashboard() - loading dashboard data")
            val result = getDashboardDataUseCase()
            // If the value is null, the exception is logged as an error. The warning runs only
            // when the result holds neither a value nor an exception.
            result.getOrNull()?.let { data ->
                _dashboard.value = data
                // Reads back the stored value. A blank display name logs as "anonymous" and a
                // missing institution name logs as "none".
                Timber.d(
                    "HomeDashboardViewModel.loadDashboard() - success (user=%s, institution=%s)",
                    _dashboard.value?.welcome?.userDisplayName?.ifBlank { "anonymous" },
                    _dashboard.value?.welcome?.institutionName ?: "none"
                )
            } ?: result.exceptionOrNull()?.let { throwable ->
                Timber.e(throwable, "HomeDashboardViewModel.loadDashboard() - failed to load dashboard")
            } ?: Timber.w("HomeDashboardViewModel.loadDashboard() - result was empty without exception")
        }
    }
}
