/*
 * Backs an incident report form. It keeps one immutable state snapshot in a StateFlow and replaces
 * it with a modified copy on every user event or load result. On creation it stamps a display
 * timestamp and starts a student lookup from the saved-state arguments. On save it checks the
 * form, builds an Incident and its evidence records from the current snapshot, and hands them to
 * the save use case. The saveSuccess flag stays set until the screen calls clearSaveSuccess.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.EvidenceKind
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.model.IncidentEvidence
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.SaveIncidentUseCase
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentDetails
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentDetailsUseCase

@HiltViewModel
class IncidentReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getStudentDetailsUseCase: GetStudentDetailsUseCase,
    private val saveIncidentUseCase: SaveIncidentUseCase
) : ViewModel() {

    /**
     * Every update reads value and writes back a copy in separate steps. If another write lands
     * between the read and the write, the later write overwrites it.
     */
    private val _uiState = MutableStateFlow(IncidentReportUiState())
    val uiState: StateFlow<IncidentReportUiState> = _uiState.asStateFlow()

    init {
        val studentId: String? = savedStateHandle.get("studentId")
        val registrationNumber: String? = savedStateHandle.get("registrationNumber")

        // Set current timestamp
        _uiState.value = _uiState.value.copy(
            timestamp = getCurrentTimestamp()
        )

        // A studentId takes precedence over a registration number when both are present. If both
        // are blank or missing, no lookup starts and studentInfo keeps its initial value.
        if (!studentId.isNullOrBlank()) {
            handleEvent(IncidentReportUiEvent.LoadStudentInfo(studentId))
        } else if (!registrationNumber.isNullOrBlank()) {
            handleEvent(IncidentReportUiEvent.LoadStudentByRegistration(registrationNumber))
        }
    }

    fun handleEvent(event: IncidentReportUiEvent) {
        // A LoadStudentInfo event whose studentId is null is dropped without any state change.
        when (event) {
            is IncidentReportUiEvent.LoadStudentInfo -> event.studentId?.let { loadStudentInfo(it) }
            is IncidentReportUiEvent.LoadStudentByRegistration -> loadStudentByRegistration(event.registrationNumber)
            is IncidentReportUiEvent.IncidentTypeChanged -> {
                _uiState.value = _uiState.value.copy(incidentType = event.type)
            }
            is IncidentReportUiEvent.DescriptionChanged -> {
                _uiState.value = _uiState.value.copy(description = event.description)
            }
            is IncidentReportUiEvent.EvidencePhotoAdded -> {
                // The URI is trimmed, and blank or already-listed URIs are ignored, so the list
                // stays distinct in insertion order. For example, adding " a " and then "a" leaves
                // the single entry "a".
                val uri = event.uri.trim()
                if (uri.isNotEmpty()) {
                    val current = _uiState.value
                    if (!current.evidencePhotos.contains(uri)) {
                        _uiState.value = current.copy(evidencePhotos = current.evidencePhotos + uri)
                    }
                }
            }
            is IncidentReportUiEvent.EvidenceFileAdded -> {
                val uri = event.uri.trim()
                if (uri.isNotEmpty()) {
                    val current = _uiState.value
                    if (!current.evidenceFiles.contains(uri)) {
                        _uiState.value = current.copy(evidenceFiles = current.evidenceFiles + uri)
                    }
                }
            }
            is IncidentReportUiEvent.EvidencePhotoRemoved -> {
                // Removal compares the exact string with no trimming, and drops every equal entry.
                // An unknown URI still publishes a new copy with the same contents.
                val current = _uiState.value
                _uiState.value = current.copy(
                    evidencePhotos = current.evidencePhotos.filter { it != event.uri }
                )
            }
            is IncidentReportUiEvent.EvidenceFileRemoved -> {
                val current = _uiState.value
                _uiState.value = current.copy(
                    evidenceFiles = current.evidenceFiles.filter { it != event.uri }
                )
            }
            is IncidentReportUiEvent.SaveIncident -> saveIncident()
            is IncidentReportUiEvent.Cancel -> {
                // No state change on cancel
            }
        }
    }

    /**
     * saveSuccess stays true after a save until this is called, so the screen should reset it once it
     * has handled the success.
     */
    fun clearSaveSuccess() {
        _uiState.value = _uiState.value.copy(saveSuccess = false)
    }

    /**
     * Marks loading, then queries by id with no registration number. A Success carrying null data
     * keeps the previous studentInfo. If two lookups overlap, whichever finishes last decides the
     * final studentInfo.
     */
    private fun loadStudentInfo(studentId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            
            val result = getStudentDetailsUseCase(studentId, null)
            
            when (result) {
                is Result.Success -> {
                    val student = result.data
                    _uiState.value = _uiState.value.copy(
                        studentInfo = student?.toStudentInfo() ?: _uiState.value.studentInfo,
                        isLoading = false
                    )
                }
                is Result.Error -> {
                    // A failed lookup only ends loading; the previous studentInfo and error
                    // are left as they were.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
                is Result.Loading -> { }
            }
        }
    }

    /**
     * Mirrors loadStudentInfo but queries by registration number only. On error it clears
     * isLoading and changes nothing else.
     */
    private fun loadStudentByRegistration(registrationNumber: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            
            val result = getStudentDetailsUseCase(null, registrationNumber)
            
            when (result) {
                is Result.Success -> {
                    val student = result.data
                    _uiState.value = _uiState.value.copy(
                        studentInfo = student?.toStudentInfo() ?: _uiState.value.studentInfo,
                        isLoading = false
                    )
                }
                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
                is Result.Loading -> { }
            }
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported. For example, a
     * blank description together with a null type shows "Description is required". The edit events
     * never clear error; only a save that passes every check does.
     */
    private fun saveIncident() {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState.description.isBlank()) {
                _uiState.value = currentState.copy(error = "Description is required")
                return@launch
            }
            if (currentState.incidentType == null) {
                _uiState.value = currentState.copy(error = "Incident type is required")
                return@launch
            }
            if (currentState.studentInfo == null) {
                _uiState.value = currentState.copy(error = "Student information is required")
                return@launch
            }

            // error is cleared only once all checks pass.
            _uiState.value = currentState.copy(isSaving = true, error = null)

            // currentState is the snapshot taken before validation, so the incident is built from
            // the values that were checked, not from later edits.
            val student = currentState.studentInfo
            // The ID joins the current epoch millis and the student id, e.g. "inc_123_S1". The
            // recordedAtMillis field below reads the clock again, so it can differ slightly from the
            // value in the ID.
            val incident = Incident(
                id = "inc_${System.currentTimeMillis()}_${student.id}",
                studentId = student.id,
                studentName = student.name,
                studentRegistrationNumber = student.registrationNumber,
                studentImageUrl = student.imageUrl,
                description = currentState.description,
                incidentType = currentState.incidentType.name,
                severity = currentState.severity,
                status = "UNDER_REVIEW",
                recordedAtMillis = System.currentTimeMillis(),
                synced = false,
                venue = student.venue,
                seat = student.seat
            )

            // Evidence ids combine the incident id with the item's index within its own list. For
            // example, the second photo of "inc_123_S1" becomes "ev_photo_inc_123_S1_1". Photos
            // and files are numbered separately, and the "photo"/"file" part keeps their ids
            // distinct.
            val photoEvidences = currentState.evidencePhotos.mapIndexed { idx, uri ->
                IncidentEvidence(
                    id = "ev_photo_${incident.id}_$idx",
                    incidentId = incident.id,
                    kind = EvidenceKind.PHOTO,
                    localUri = uri
                )
            }

            val fileEvidences = currentState.evidenceFiles.mapIndexed { idx, uri ->
                IncidentEvidence(
                    id = "ev_file_${incident.id}_$idx",
                    incidentId = incident.id,
                    kind = EvidenceKind.FILE,
                    localUri = uri
                )
            }

            // Photos come before files in the list passed to the use case.
            val allEvidences = photoEvidences + fileEvidences

            // Both outcomes update a fresh read of _uiState rather than currentState, so field
            // edits made while saving survive. The Error branch ignores the error's contents and
            // shows a fixed message.
            when (val result = saveIncidentUseCase(incident, allEvidences)) {
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(isSaving = false, saveSuccess = true)
                }
                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(isSaving = false, error = "Failed to save incident")
                }
                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Builds a display string such as "Mar 7, <year> • 2:05 PM" from the device's default time
     * zone.
     */
    private fun getCurrentTimestamp(): String {
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based (January is 0), so it indexes monthNames directly.
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)
        val year = now.get(Calendar.YEAR)
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        // Converts to a 12-hour clock: hour 0 shows as 12 AM, 12 as 12 PM, and 13 as 1 PM.
        val amPm = if (hour < 12) "AM" else "PM"
        var displayHour = hour
        if (displayHour == 0) displayHour = 12
        else if (displayHour > 12) displayHour -= 12
        
        val monthNames = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", 
                               "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        
        // Minutes are zero-padded to two digits, for example 5 becomes "05", while the hour and
        // day are not padded.
        return "${monthNames[month]} $day, $year • $displayHour:${String.format("%02d", minute)} $amPm"
    }
}

// Extension function to convert StudentDetails to StudentInfo
private fun StudentDetails.toStudentInfo(): StudentInfo {
    // Null imageUrl and venue become empty strings. seat is always empty, so an incident saved
    // from a student loaded here carries an empty seat.
    return StudentInfo(
        id = id,
        name = name,
        registrationNumber = registrationNumber,
        imageUrl = imageUrl ?: "",
        seat = "",
        venue = venue ?: ""
    )
}
