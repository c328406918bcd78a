/*
 * Holds the exam-invigilation dashboard screen state as a StateFlow and reacts to its UI events.
 * On creation it loads the dashboard through the use case and maps the domain model into
 * DashboardUiState. It also watches uiState itself, so whenever the active exam's course code
 * changes it re-subscribes to the repository's local attendance summary for that code. Only that
 * subscription writes attendance progress, and reloads carry the current value over. Events either
 * end the active exam, start sync handling or do nothing here.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamInvigilationDashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository
import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetExamInvigilationDashboardUseCase
import timber.log.Timber

@HiltViewModel
class ExamInvigilationDashboardViewModel @Inject constructor(
    private val getExamInvigilationDashboardUseCase: GetExamInvigilationDashboardUseCase,
    private val examInvigilationRepository: ExamInvigilationRepository,
) : ViewModel(), ExamInvigilationDashboardViewModelContract {

    /**
     * Single source of truth: every writer replaces or copies this value, and the init collector
     * also reads from it.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    override val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    init {
        loadDashboard()
        // Follow the local attendance summary of whichever exam is currently active
        viewModelScope.launch {
            // Reading and writing the same flow does not loop, because the update only changes
            // attendanceProgress, so the mapped course code stays equal and distinctUntilChanged
            // drops it; flatMapLatest cancels the previous course's summary subscription when the
            // code changes, including to null after the exam ends.
            _uiState
                .map { it.activeExam?.courseCode }
                .distinctUntilChanged()
                .flatMapLatest { courseCode ->
                    examInvigilationRepository.observeLocalAttendanceSummaryForCourseCode(courseCode)
                }
                .collect { summary ->
                    _uiState.update { it.copy(attendanceProgress = AttendanceProgress(summary.present, summary.total, summary.pendingVerification)) }
                }
        }
    }

    /**
     * Can be called again to refresh; each call launches its own coroutine, so overlapping calls
     * race and the last one to finish sets the state.
     */
    fun loadDashboard() {
        viewModelScope.launch {
            Timber.d("ExamInvigilationDashboardViewModel.loadDashboard() - loading")
            val result = getExamInvigilationDashboardUseCase()
            // A failed result leaves the previous state in place; the error is only logged and
            // never appears in uiState.
            val dashboard = result.getOrNull()
            if (dashboard != null) {
                _uiState.value = mapToUiState(dashboard)
                Timber.d("ExamInvigilationDashboardViewModel.loadDashboard() - success")
            } else {
                result.exceptionOrNull()?.let { error ->
                    Timber.e(error, "ExamInvigilationDashboardViewModel.loadDashboard() - failed")
                }
            }
        }
    }

    private fun mapToUiState(dashboard: ExamInvigilationDashboard): DashboardUiState {
        val activeExam = dashboard.activeExam?.let {
            ActiveExam(it.name, it.courseCode, it.status, it.startTime, it.remainingTime)
        }
        // Carried over because the summary collector does not re-emit when a reload keeps the same
        // course code, so a fresh default here would stay until the next summary change.
        val attendanceProgress = _uiState.value.attendanceProgress
        return DashboardUiState(
            isSystemOnline = dashboard.isSystemOnline,
            profileName = dashboard.profileName,
            profileRole = dashboard.profileRole,
            profileEmail = dashboard.profileEmail,
            profileImageUrl = dashboard.profileImageUrl ?: "",
            venue = dashboard.centreSummary.displayText,
            examDate = dashboard.examDate,
            activeExam = activeExam,
            attendanceProgress = attendanceProgress,
            pendingSyncRecords = dashboard.pendingSyncRecords,
            hasNotifications = dashboard.hasNotifications,
        )
    }

    override fun handleEvent(event: ExamInvigilationDashboardUiEvent) {
        when (event) {
            // No view-model side effects for these events
            is ExamInvigilationDashboardUiEvent.ViewNotifications,
            is ExamInvigilationDashboardUiEvent.ScanCard,
            is ExamInvigilationDashboardUiEvent.ViewStudents,
            is ExamInvigilationDashboardUiEvent.ViewIncidents,
            is ExamInvigilationDashboardUiEvent.ViewSchedules -> Unit
            is ExamInvigilationDashboardUiEvent.EndExam -> {
                endActiveExam()
            }
            is ExamInvigilationDashboardUiEvent.Sync -> {
                performSync()
            }
            is ExamInvigilationDashboardUiEvent.SyncPendingRecords -> {
                syncPendingRecords()
            }
        }
    }

    private fun performSync() {
        viewModelScope.launch {
            Timber.d("ExamInvigilationDashboardViewModel.performSync()")
        }
    }

    private fun endActiveExam() {
        // Clearing the exam also switches the attendance subscription to a null course code.
        _uiState.value = _uiState.value.copy(activeExam = null)
        Timber.d("ExamInvigilationDashboardViewModel.endActiveExam()")
    }

    private fun syncPendingRecords() {
        viewModelScope.launch {
            Timber.d("ExamInvigilationDashboardViewModel.syncPendingRecords()")
            _uiState.value = _uiState.value.copy(pendingSyncRecords = 0)
        }
    }
}
