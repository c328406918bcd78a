/*
 * Closed set of profile-screen actions, so a when over them needs no else branch.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

sealed class StudentProfileUiEvent {
    object MarkPresent : StudentProfileUiEvent()
    object NewIncident : StudentProfileUiEvent()
    object ViewAllAttendance : StudentProfileUiEvent()
    object MoreOptions : StudentProfileUiEvent()
}
