package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Scan screen state: the registration number as entered (the card scanner's stand-in) and the
 * message shown when it cannot be verified.
 */
data class ScanUiState(
    val registrationNumber: String = "",
    val message: String? = null
)

/**
 * Holds the entered registration number and checks it before the screen moves on to the student's
 * details.
 */
class ScanViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(ScanUiState())
    val uiState: StateFlow<ScanUiState> = _uiState.asStateFlow()

    /**
     * Editing the number clears any earlier message.
     */
    fun onRegistrationNumberChanged(value: String) {
        _uiState.value = _uiState.value.copy(registrationNumber = value, message = null)
    }

    /**
     * Returns the trimmed number to verify, or null when it is blank, in which case the message is
     * set instead.
     */
    fun verify(): String? {
        val number = _uiState.value.registrationNumber.trim()
        if (number.isEmpty()) {
            _uiState.value = _uiState.value.copy(message = "Enter a registration number")
            return null
        }
        return number
    }
}
