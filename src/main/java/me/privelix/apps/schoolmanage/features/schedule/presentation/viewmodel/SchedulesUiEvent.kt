/*
 * Closed set of user actions the schedule screen can send, so a when over it can be exhaustive;
 * data cases carry the target schedule's id.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

sealed class SchedulesUiEvent {
    object LoadSchedules : SchedulesUiEvent()
    object OpenCalendar : SchedulesUiEvent()
    data class ScheduleCourseClick(val scheduleId: String, val courseId: String) : SchedulesUiEvent()
    data class UpdateAll(val scheduleId: String) : SchedulesUiEvent()
    data class DownloadPackage(val scheduleId: String) : SchedulesUiEvent()
    data class RefreshSchedule(val scheduleId: String) : SchedulesUiEvent()
}
