/*
 * Immutable screen state: a nullable student, an optional message and three separate in-progress
 * flags.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * The defaults give an idle state with no student and no message.
 */
data class StudentDetailsUiState(
    val student: StudentDetails? = null,
    val isLoading: Boolean = false,
    val isMarkingPresent: Boolean = false,
    val isReporting: Boolean = false,
    val emptyMessage: String? = null
)
