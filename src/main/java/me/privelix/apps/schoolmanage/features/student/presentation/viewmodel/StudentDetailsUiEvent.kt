/*
 * Sealed, so a when over these three actions can be exhaustive without an else branch.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

sealed class StudentDetailsUiEvent {
    object MarkPresent : StudentDetailsUiEvent()
    object ReportIncident : StudentDetailsUiEvent()
    object Cancel : StudentDetailsUiEvent()
}
