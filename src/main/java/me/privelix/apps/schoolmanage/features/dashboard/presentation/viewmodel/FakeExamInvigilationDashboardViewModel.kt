/*
 * Supplies a fixed exam invigilation dashboard state through the same contract a real view model
 * would use, so the screen can render without any data source. The state is built once at
 * construction. Nothing writes to the mutable flow afterwards, so every collector sees that single
 * value for the view model's whole life.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Being both a ViewModel and a contract implementation lets it be passed wherever the contract
 * type is accepted.
 */
class FakeExamInvigilationDashboardViewModel : ViewModel(), ExamInvigilationDashboardViewModelContract {
    /**
     * Attendance figures stay consistent: 142 present plus 18 pending verification equals the total of 160.
     */
    private val _uiState = MutableStateFlow(
        DashboardUiState(
            isSystemOnline = true,
            profileName = "Prof. Alex Example",
            profileRole = "Invigilator",
            profileEmail = "alex.example@school.example",
            profileImageUrl = "https://lh3.googleusercontent.com/aida-public/AB6AXuAvc2CYPAZ5MAfS7Ye0WBHMvS5NPjLnARIz8yvlAT0GG-ppvuQIiZz8-ruM5UJIZc3R_DNWRIT8KvIjBKfK8YwioUKRglq1BLBSqHPYA_QfrQhkDV3p9ejQYcT326-N10vYM7GBHliow1_8uLqBLQi2_PaCaF3aCs7o-ZdVeMNiySuQDdN7HGH8_YVCxUv2isaPhgMHg2cfBpVC8nF99-yu4dOakszA-RXFv5U1xmbArmTz88xp8Qiyf1FKDmWv_beHcoGF9kVVsfM",
            venue = "Exam Centre • Main Campus",
            examDate = "Monday, Oct 23 • 10:30 AM",
            activeExam = ActiveExam(
                name = "Advanced Thermodynamics",
                courseCode = "MECH301",
                status = "Exam in Progress",
                startTime = "09:00 AM",
                remainingTime = "01:45:22"
            ),
            attendanceProgress = AttendanceProgress(
                present = 142,
                total = 160,
                pendingVerification = 18
            ),
            pendingSyncRecords = 3,
            hasNotifications = true
        )
    )

    /**
     * The read-only wrapper means callers can collect the state but cannot emit into the backing
     * flow.
     */
    override val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    /**
     * No event reaches the state flow, so every event leaves uiState at its initial value.
     */
    override fun handleEvent(event: ExamInvigilationDashboardUiEvent) {
        // Events are ignored by this fake.
    }
}
