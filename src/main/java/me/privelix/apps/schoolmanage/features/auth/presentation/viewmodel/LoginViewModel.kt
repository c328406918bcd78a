/*
 * Keeps one LoginUiState in a state flow that the login screen observes, and replaces it with
 * modified copies as things change. On creation it loads the vendor config once in the background
 * to set an optional featured image. handleEvent updates form fields directly and passes Login to
 * performLogin. performLogin validates locally, marks the state as loading, calls the login use
 * case in a coroutine, and writes success or an error message back.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LoginUseCase
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * This is the only writable copy of the state, and every change replaces it with a copy.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = configRepository.getCurrentVendorConfig()) {
                is Result.Success -> {
                    // A missing config and a blank value such as "  " both become null, so the
                    // screen gets either a usable URL or nothing.
                    val featuredImageUrl = result.data?.featuredImageUrl?.takeIf { it.isNotBlank() }
                    // Copies from the current value rather than an earlier snapshot, so fields
                    // typed while the config was loading are kept.
                    _uiState.value = _uiState.value.copy(featuredImageUrl = featuredImageUrl)
                }
                is Result.Error -> {
                    Timber.w(result.exception, "LoginViewModel - could not load vendor config for featured image")
                }
                is Result.Loading -> Unit
            }
        }
    }

    fun handleEvent(event: LoginUiEvent) {
        when (event) {
            is LoginUiEvent.UsernameChanged -> {
                _uiState.value = _uiState.value.copy(username = event.value, errorMessage = null)
            }
            is LoginUiEvent.PasswordChanged -> {
                _uiState.value = _uiState.value.copy(password = event.value, errorMessage = null)
            }
            is LoginUiEvent.TogglePasswordVisibility -> {
                _uiState.value = _uiState.value.copy(
                    isPasswordVisible = !_uiState.value.isPasswordVisible
                )
            }
            is LoginUiEvent.RememberDeviceChanged -> {
                _uiState.value = _uiState.value.copy(rememberDevice = event.value)
            }
            is LoginUiEvent.Login -> performLogin()
            is LoginUiEvent.ForgotPassword -> Unit
        }
    }

    private fun performLogin() {
        val state = _uiState.value
        // Username is checked first, so when both fields are blank only "Username is required" is
        // shown; whitespace-only input counts as blank.
        if (state.username.isBlank()) {
            Timber.w("LoginViewModel.performLogin() - validation failed: username required")
            _uiState.value = state.copy(errorMessage = "Username is required")
            return
        }
        if (state.password.isBlank()) {
            Timber.w("LoginViewModel.performLogin() - validation failed: password required")
            _uiState.value = state.copy(errorMessage = "Password is required")
            return
        }

        Timber.d("LoginViewModel.performLogin() - attempting login for user=%s", state.username)

        // Set before the coroutine starts so the loading state is visible at once.
        _uiState.value = state.copy(isLoading = true, errorMessage = null)

        viewModelScope.launch {
            // Sends the values captured in state at submit time, not any edits made while the call
            // runs.
            val result = loginUseCase(
                username = state.username,
                password = state.password,
                rememberDevice = state.rememberDevice
            )

            when (result) {
                is Result.Success -> {
                    Timber.d("LoginViewModel.performLogin() - success for user=%s", result.data.username)
                    // Copies the current state, which keeps field edits made during the call, and
                    // changes only the loading and success flags.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isLoginSuccessful = true
                    )
                }
                is Result.Error -> {
                    Timber.e(result.exception, "LoginViewModel.performLogin() - failed for user=%s", state.username)
                    // Falls back to "Login failed" when the exception carries no message.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = result.exception.message ?: "Login failed"
                    )
                }
                is Result.Loading -> {
                    // Already set isLoading = true above
                }
            }
        }
    }
}
