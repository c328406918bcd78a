/*
 * Drives a student profile screen. On creation it reads a "studentId" argument from the saved
 * state and, if one is present, fetches the profile and copies it into a single immutable UI state
 * published as a StateFlow. Screen events arrive through handleEvent. Marking a student present
 * builds an attendance record from the studentId and courseId already in that state, so it can
 * only save after a successful load has filled both. Each change replaces the whole state with a
 * copy. The saved confirmation clears itself after a delay, while an error message stays until it
 * is dismissed or a new attempt resets it.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceRecord
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.SaveAttendanceRecordUseCase
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentProfile
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentProfileUseCase

/**
 * ViewModel for StudentProfileScreen.
 *
 * The state loads from [GetStudentProfileUseCase] via [loadStudentProfile].
 * Failures surface as `isLoading = false` with the state otherwise unchanged.
 */
@HiltViewModel
class StudentProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getStudentProfileUseCase: GetStudentProfileUseCase,
    private val saveAttendanceRecordUseCase: SaveAttendanceRecordUseCase
) : ViewModel() {

    /**
     * The single mutable source of screen state. Updates always replace the value with a copy, so
     * collectors of uiState see a complete snapshot.
     */
    internal val _uiState = MutableStateFlow(StudentProfileUiState())
    val uiState: StateFlow<StudentProfileUiState> = _uiState.asStateFlow()

    init {
        // A missing argument becomes an empty string, and the check below then skips loading,
        // leaving the default state in place.
        val studentId = savedStateHandle
            .get<String>("studentId")
            .orEmpty()
        if (studentId.isNotEmpty()) {
            loadStudentProfile(studentId)
        }
    }

    fun handleEvent(event: StudentProfileUiEvent) {
        when (event) {
            is StudentProfileUiEvent.ViewAllAttendance -> { }
            is StudentProfileUiEvent.MarkPresent -> markPresent()
            is StudentProfileUiEvent.NewIncident -> newIncident()
            is StudentProfileUiEvent.MoreOptions -> { }
        }
    }
    
    /**
     * Load the student's profile from the use case and copy its fields
     * into the UI state.
     */
    private fun loadStudentProfile(studentId: String) {
        viewModelScope.launch {
            // Clears any earlier attendance result before the fetch, so an old confirmation or
            // error does not appear beside the newly loaded student.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                attendanceSaved = false,
                attendanceSaveError = null
            )
            when (val result = getStudentProfileUseCase(studentId)) {
                is Result.Success -> {
                    val profile: StudentProfile? = result.data
                    if (profile != null) {
                        // Optional profile fields fall back to empty strings, and the course name
                        // fills both course and currentCourse.
                        _uiState.value = _uiState.value.copy(
                            studentId = profile.id,
                            courseId = profile.courseId,
                            name = profile.name,
                            registrationNumber = profile.registrationNumber,
                            imageUrl = profile.imageUrl ?: "",
                            year = profile.year ?: "",
                            course = profile.courseName ?: "",
                            currentCourse = profile.courseName ?: "",
                            isLoading = false,
                            attendanceSaved = false,
                            attendanceSaveError = null
                        )
                    } else {
                        // A successful result carrying no profile is handled like an error: only
                        // the loading flag is turned off.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false
                        )
                    }
                }
                is Result.Error -> {
                     _uiState.value = _uiState.value.copy(
                        isLoading = false
                    )
                }
                 is Result.Loading -> { }
            }
        }
    }

    private fun markPresent() {
        val state = _uiState.value
        // Both ids come only from a loaded profile. Before loading finishes, or for a student with
        // no course, this sets an error message instead of saving.
        if (state.studentId.isBlank() || state.courseId.isBlank()) {
            _uiState.value = state.copy(
                attendanceSaveError =
                    "This student is not linked to a course, so attendance cannot be saved."
            )
            return
        }
        // Returns early while an earlier save is still marked in progress.
        if (state.isMarkingPresent) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isMarkingPresent = true,
                attendanceSaveError = null
            )
            // Built from the snapshot taken before launch, not from the state as it is once the
            // coroutine runs.
            val record = AttendanceRecord(
                studentId = state.studentId,
                courseId = state.courseId,
                present = true
            )
            when (val result = saveAttendanceRecordUseCase(record)) {
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        isMarkingPresent = false,
                        attendanceSaved = true
                    )
                    // Clear the confirmation after a short delay.
                    launch {
                        // Runs as a child of the save coroutine, so it is cancelled along with the
                        // ViewModel. After 2500 ms it resets only the saved flag and keeps any
                        // other changes made in the meantime.
                        delay(2500L)
                        _uiState.value = _uiState.value.copy(attendanceSaved = false)
                    }
                }
                is Result.Error -> {
                    // Shows the exception's message, or a fixed fallback text when that message is
                    // null.
                    _uiState.value = _uiState.value.copy(
                        isMarkingPresent = false,
                        attendanceSaveError = result.exception.message
                            ?: "Could not save attendance."
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Called once the screen has shown the error. Otherwise the error persists until the next load
     * or save attempt clears it.
     */
    fun dismissAttendanceSaveError() {
        _uiState.value = _uiState.value.copy(attendanceSaveError = null)
    }

    private fun newIncident() {
        viewModelScope.launch {
        }
    }
}
