/*
 * Loads one incident, found by the "incidentId" navigation argument, into a single observable UI
 * state, and applies resolve and delete actions to it. The id is read once at construction.
 * Details are fetched first and photo evidence second through the details use case, and the state
 * is replaced by a copy at each step. User events arrive through handleEvent. Resolve and delete
 * act on the id already held in state, so they skip while that id is blank. A top-level function
 * maps each incident type to a display label.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.incident.domain.model.EvidenceKind
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.DeleteIncidentUseCase
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentDetailsUseCase
import me.privelix.apps.schoolmanage.features.incident.domain.usecase.UpdateIncidentStatusUseCase

@HiltViewModel
class IncidentDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getIncidentDetailsUseCase: GetIncidentDetailsUseCase,
    private val updateIncidentStatusUseCase: UpdateIncidentStatusUseCase,
    private val deleteIncidentUseCase: DeleteIncidentUseCase
) : ViewModel() {

    /**
     * Backing mutable state. Every update replaces the whole value through copy, and only the
     * read-only view below is exposed.
     */
    private val _uiState = MutableStateFlow(IncidentDetailsUiState())
    val uiState: StateFlow<IncidentDetailsUiState> = _uiState.asStateFlow()

    init {
        // A missing argument becomes an empty string, so no load starts and the state keeps its
        // defaults.
        val incidentId = savedStateHandle.get<String>("incidentId") ?: ""
        if (incidentId.isNotEmpty()) {
            loadIncidentDetails(incidentId)
        }
    }

    /**
     * Edit and MoreOptions are accepted but change nothing here.
     */
    fun handleEvent(event: IncidentDetailsUiEvent) {
        when (event) {
            is IncidentDetailsUiEvent.MarkResolved -> markResolved()
            is IncidentDetailsUiEvent.Edit -> {
            }

            is IncidentDetailsUiEvent.Delete -> deleteIncident()
            is IncidentDetailsUiEvent.MoreOptions -> {
            }
        }
    }

    private fun loadIncidentDetails(incidentId: String) {
        viewModelScope.launch {
            // The loading flag is set before the suspend call. The Success, null-data and Error
            // branches clear it, but the Loading branch leaves it set.
            _uiState.value = _uiState.value.copy(isLoading = true)
            when (val result = getIncidentDetailsUseCase(incidentId)) {
                is Result.Success -> {
                    val incident = result.data
                    if (incident != null) {
                        // valueOf throws on a stored string that matches no enum name, so such a
                        // value falls back to OTHER_VIOLATION instead of failing the load.
                        val type = runCatching {
                            IncidentType.valueOf(incident.incidentType)
                        }.getOrDefault(IncidentType.OTHER_VIOLATION)

                        // A null course code becomes an empty string. Any status string other than
                        // "RESOLVED" or "DELETED", including unknown ones, shows as UNDER_REVIEW.
                        _uiState.value = _uiState.value.copy(
                            incidentId = incident.id,
                            studentName = incident.studentName,
                            studentRegistration = incident.studentRegistrationNumber,
                            studentImageUrl = incident.studentImageUrl,
                            course = incident.courseCode ?: "",
                            incidentType = type,
                            severity = incident.severity,
                            description = incident.description,
                            timestamp = formatTimestamp(incident.recordedAtMillis),
                            status = when (incident.status) {
                                "RESOLVED" -> IncidentStatus.RESOLVED
                                "DELETED" -> IncidentStatus.DELETED
                                else -> IncidentStatus.UNDER_REVIEW
                            },
                            isLoading = false
                        )

                        // Load evidence photos
                        val evidenceResult = getIncidentDetailsUseCase.getEvidence(incidentId)
                        // Evidence is requested only after the details succeed. If that request
                        // fails, the photo list keeps its earlier value. Otherwise only PHOTO-kind
                        // entries are kept, reduced to their local URIs.
                        if (evidenceResult is Result.Success) {
                            _uiState.value = _uiState.value.copy(
                                evidencePhotos = evidenceResult.data
                                    .filter { it.kind == EvidenceKind.PHOTO }
                                    .map { it.localUri }
                            )
                        }
                    } else {
                        // A success with no incident only ends loading and leaves the rest of the
                        // state unchanged.
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }
                }

                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }

                is Result.Loading -> {
                }
            }
        }
    }

    private fun markResolved() {
        viewModelScope.launch {
            // The id is read from state when the coroutine runs, so the call targets whichever
            // incident is loaded at that moment.
            val id = _uiState.value.incidentId
            if (id.isNotBlank()) {
                val result = updateIncidentStatusUseCase(id, "RESOLVED")
                if (result is Result.Success) {
                    // Status changes only after the use case reports success. A failure leaves the
                    // status as it was and sets no error.
                    _uiState.value = _uiState.value.copy(status = IncidentStatus.RESOLVED)
                }
            }
        }
    }

    private fun deleteIncident() {
        viewModelScope.launch {
            val id = _uiState.value.incidentId
            if (id.isNotBlank()) {
                val result = deleteIncidentUseCase(id)
                if (result is Result.Success) {
                    // A deletion is shown as a DELETED status rather than by clearing the state.
                    _uiState.value = _uiState.value.copy(status = IncidentStatus.DELETED)
                }
            }
        }
    }

    /**
     * Formats using the device's default locale and time zone: abbreviated month, day and year,
     * then 12-hour time, joined by a bullet.
     */
    private fun formatTimestamp(millis: Long): String {
        val datePart = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(millis))
        val timePart = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(millis))
        return "$datePart • $timePart"
    }
}

/**
 * Gives the English display label for each type. The when has no else, so adding an IncidentType
 * value needs a new branch here.
 */
fun getIncidentTypeLabel(type: IncidentType): String = when (type) {
    IncidentType.UNAUTHORIZED_MATERIALS -> "Unauthorized Material"
    IncidentType.PROHIBITED_COMMUNICATION -> "Prohibited Communication"
    IncidentType.DISRUPTIVE_BEHAVIOR -> "Disruptive Behavior"
    IncidentType.GIVING_RECEIVING_ASSISTANCE -> "Giving/Receiving Assistance"
    IncidentType.OTHER_VIOLATION -> "Other Violation"
}
