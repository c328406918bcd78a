/*
 * Holds one immutable snapshot of a student profile screen, pairing profile and attendance data
 * with loading and attendance-saving flags.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Every field has a default, so the no-argument constructor gives an empty, idle state; all fields
 * are val, so changes need copy.
 */
data class StudentProfileUiState(
    val studentId: String = "",
    val courseId: String = "",
    val name: String = "",
    val registrationNumber: String = "",
    val imageUrl: String = "",
    val year: String = "",
    val course: String = "",
    val currentCourse: String = "",
    val currentSession: String = "",
    val sessionStats: SessionStats = SessionStats(),
    val attendanceHistory: List<AttendanceRecord> = emptyList(),
    val courseDetails: CourseDetails? = null,
    val isLoading: Boolean = false,
    val isMarkingPresent: Boolean = false,
    val attendanceSaved: Boolean = false,
    val attendanceSaveError: String? = null
)
