/*
 * Backs the settings screen with a single immutable SettingsUiState held in a StateFlow, which
 * every method updates by copying the current value. loadUserDetails fills the profile fields,
 * handleEvent routes screen events, and the clear-local-data and sign-out paths run use cases in
 * viewModelScope. Their results are reported through one-shot fields: localDataClearCompleted,
 * clearLocalDataError and signOutSuccess. The UI is expected to reset each of these with the
 * matching consume or clear method after acting on it.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel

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
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LogoutUseCase
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase
import me.privelix.apps.schoolmanage.features.settings.domain.usecase.ClearLocalExamRecordsUseCase

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val resolveCurrentUserProfileUseCase: ResolveCurrentUserProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val preferencesManager: PreferencesManager,
    private val clearLocalExamRecordsUseCase: ClearLocalExamRecordsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    fun loadUserDetails() {
        viewModelScope.launch {
            // Loading the profile also clears clearLocalDataError, hiding any pending clear error.
            _uiState.value = _uiState.value.copy(isLoadingProfile = true, clearLocalDataError = null)
            // forceRefresh is passed as true on every call, so each load asks the use case for a
            // fresh profile.
            val profile = resolveCurrentUserProfileUseCase(forceRefresh = true)
            // Blank text fields fall back to fixed placeholders, so a displayName of "  " shows as
            // "User". Nullable fields such as imageUrl become empty strings.
            _uiState.value = _uiState.value.copy(
                isLoadingProfile = false,
                profileName = profile.displayName.ifBlank { "User" },
                profileUsername = profile.username.ifBlank { "user" },
                profileTitle = profile.role.ifBlank { "Invigilator" },
                profileEmail = profile.email.ifBlank { "No email" },
                profileImageUrl = profile.imageUrl.orEmpty(),
                profileInstitution = profile.institutionName.orEmpty(),
                profileAcademicYear = profile.academicYear.orEmpty()
            )
        }
    }

    fun handleEvent(event: SettingsUiEvent) {
        when (event) {
            is SettingsUiEvent.EditProfile,
            is SettingsUiEvent.ChangeEmail,
            is SettingsUiEvent.ChangePassword,
            is SettingsUiEvent.ChangeLanguage -> Unit
            is SettingsUiEvent.TogglePushNotifications -> {
                // Only the in-memory state changes here; nothing in this class writes the toggle
                // to preferencesManager.
                _uiState.value = _uiState.value.copy(pushNotificationsEnabled = event.enabled)
            }
            is SettingsUiEvent.ChangeAppearance,
            is SettingsUiEvent.ChangeSyncFrequency -> Unit
            is SettingsUiEvent.ConfirmClearLocalData -> {
                clearLocalExamData()
            }
            is SettingsUiEvent.OpenHelpCenter,
            is SettingsUiEvent.OpenTermsOfService -> Unit
            is SettingsUiEvent.SignOut -> {
                viewModelScope.launch {
                    // Error and Loading results leave the state untouched, so a failed logout
                    // produces no flag and no message.
                    when (logoutUseCase()) {
                        is Result.Success -> {
                            // The logged-in preference is cleared only after logout succeeds,
                            // before the UI is told through signOutSuccess.
                            preferencesManager.setLoggedIn(false)
                            _uiState.value = _uiState.value.copy(signOutSuccess = true)
                        }
                        is Result.Error -> Unit
                        is Result.Loading -> Unit
                    }
                }
            }
        }
    }

    private fun clearLocalExamData() {
        // A repeat confirmation while a clear is already in progress is ignored rather than
        // starting a second clear.
        if (_uiState.value.isClearingLocalData) return

        viewModelScope.launch {
            // The completed flag and error are reset first, so a result left over from an earlier
            // attempt cannot show while this one runs.
            _uiState.value = _uiState.value.copy(
                isClearingLocalData = true,
                localDataClearCompleted = false,
                clearLocalDataError = null
            )
            when (val result = clearLocalExamRecordsUseCase()) {
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        isClearingLocalData = false,
                        localDataClearCompleted = true
                    )
                }
                is Result.Error -> {
                    // If the exception has a null message, the fixed fallback text is used, so the
                    // error field is never null on failure.
                    _uiState.value = _uiState.value.copy(
                        isClearingLocalData = false,
                        clearLocalDataError = result.exception.message ?: "Could not clear local data."
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Resets the one-shot flag so the same completion is not acted on twice.
     */
    fun consumeLocalDataClearCompleted() {
        _uiState.value = _uiState.value.copy(localDataClearCompleted = false)
    }

    /**
     * Resets the shown error; loadUserDetails also clears it when it starts.
     */
    fun consumeClearLocalDataError() {
        _uiState.value = _uiState.value.copy(clearLocalDataError = null)
    }

    /**
     * Resets signOutSuccess so a later state emission does not trigger the sign-out handling
     * again.
     */
    fun clearSignOutSuccess() {
        _uiState.value = _uiState.value.copy(signOutSuccess = false)
    }
}
