/*
 * Immutable snapshot of the invigilation dashboard: profile, centre, exam date, current exam,
 * attendance, pending sync count and status flags.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

/**
 * Only profileImageUrl and activeExam are nullable, so readers must handle their absence.
 */
data class ExamInvigilationDashboard(
    val profileName: String,
    val profileRole: String,
    val profileEmail: String,
    val profileImageUrl: String?,
    val centreSummary: CentreSummary,
    val examDate: String,
    val activeExam: ExamSummary?,
    val attendanceSummary: AttendanceSummary,
    val pendingSyncRecords: Int,
    val hasNotifications: Boolean,
    val isSystemOnline: Boolean,
)
