/*
 * Loads one student's details from navigation arguments, publishes them as a read-only state flow
 * and reacts to the screen's events. At construction it reads the arguments and starts the load in
 * viewModelScope, and the loaded data becomes a StudentDetails with blank strings for absent
 * optional fields. Marking present needs a loaded student and saves an attendance record, while
 * reporting only toggles a busy flag around a fixed delay. Every update copies the current state,
 * so fields not named keep their earlier values.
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
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentDetailsUseCase

@HiltViewModel
class StudentDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getStudentDetailsUseCase: GetStudentDetailsUseCase,
    private val saveAttendanceRecordUseCase: SaveAttendanceRecordUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(StudentDetailsUiState())
    val uiState: StateFlow<StudentDetailsUiState> = _uiState.asStateFlow()

    init {
        val studentId = savedStateHandle.get<String>("studentId")
        // Trimming drops surrounding whitespace from a scanned number, so " A12 " is looked up as
        // "A12".
        val registrationNumber = savedStateHandle.get<String>("registrationNumber")?.trim()
        // A null or empty id, or the id "0", is passed on as null, leaving the lookup to the
        // scanned registration number.
        loadStudentDetails(
            studentId = studentId.takeIf { !it.isNullOrEmpty() && it != "0" },

            scannedRegistrationNumber = registrationNumber
        )
    }

    fun handleEvent(event: StudentDetailsUiEvent) {
        when (event) {
            StudentDetailsUiEvent.MarkPresent -> markPresent()
            StudentDetailsUiEvent.ReportIncident -> reportIncident()
            // Cancel changes no state in this view model.
            StudentDetailsUiEvent.Cancel -> {
                // Handle navigate back in the UI
            }
        }
    }

    private fun loadStudentDetails(studentId: String?, scannedRegistrationNumber: String?) {
        viewModelScope.launch {
            // Clears any earlier not-found message before the request runs.
            _uiState.value = _uiState.value.copy(isLoading = true, emptyMessage = null)
            when (val result = getStudentDetailsUseCase(studentId, scannedRegistrationNumber)) {
                is Result.Success -> {
                    val data = result.data
                    // A successful result with no data means no match and gets the same message as
                    // an error.
                    if (data == null) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            student = null,
                            emptyMessage = "Student with this number was not found."
                        )
                    } else {
                        // Any student that is found is marked with scanStatus VALID.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            student = StudentDetails(
                                id = data.id,
                                courseId = data.courseId,
                                name = data.name,
                                registrationNumber = data.registrationNumber,
                                imageUrl = data.imageUrl ?: "",
                                enrolledCourse = data.enrolledCourse ?: "",
                                courseCode = data.courseCode,
                                venue = data.venue ?: "",
                                examTime = data.examTime ?: "",
                                scanStatus = ScanStatus.VALID
                            ),
                            emptyMessage = null
                        )
                    }
                }
                is Result.Error -> {
                    // On error the previous student value is kept, because only the loading flag
                    // and message are replaced.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        emptyMessage = "Student with this number was not found."
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    private fun markPresent() {
        // Without a loaded student the event is ignored and no coroutine is launched.
        val student = _uiState.value.student ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isMarkingPresent = true)
            val record = AttendanceRecord(
                studentId = student.id,
                courseId = student.courseId,
                present = true
            )
            saveAttendanceRecordUseCase(record)
            // The flag is reset once the save call returns, whatever it returned.
            _uiState.value = _uiState.value.copy(isMarkingPresent = false)
        }
    }

    private fun reportIncident() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isReporting = true)
            // Simulate incident report request
            delay(1000)
            // isReporting stays true for about one second per event.
            _uiState.value = _uiState.value.copy(isReporting = false)
        }
    }
}
