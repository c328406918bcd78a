/*
 * Immutable snapshot of what the dashboard shows; its defaults describe an online system with
 * blank profile, no active exam and zero counts.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

data class DashboardUiState(
    val isSystemOnline: Boolean = true,
    val profileName: String = "",
    val profileRole: String = "",
    val profileEmail: String = "",
    val profileImageUrl: String = "",
    val venue: String = "",
    val examDate: String = "",
    val activeExam: ActiveExam? = null,
    val attendanceProgress: AttendanceProgress = AttendanceProgress(0, 0, 0),
    val pendingSyncRecords: Int = 0,
    val hasNotifications: Boolean = false
)
