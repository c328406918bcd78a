/*
 * A closed set of three stateless singleton events, so a `when` over CourseDetailsUiEvent can be
 * exhaustive without an else branch.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

/** One-shot UI events. */
sealed class CourseDetailsUiEvent {
    object ResumeDownload : CourseDetailsUiEvent()
    object Info : CourseDetailsUiEvent()
    object CheckForUpdates : CourseDetailsUiEvent()
}
