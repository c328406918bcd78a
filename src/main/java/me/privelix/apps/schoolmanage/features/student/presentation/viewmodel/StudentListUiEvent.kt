/*
 * Lists the actions a student list screen can send: search and filter changes, opening filters, a
 * click or options on a student, and a sync request.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

sealed class StudentListUiEvent {
    data class SearchQueryChanged(val query: String) : StudentListUiEvent()
    data class FilterChanged(val filter: FilterType) : StudentListUiEvent()
    data class CourseCodeFilterChanged(val courseCode: String?) : StudentListUiEvent()
    /**
     * OpenFilters and Sync are single objects carrying no data.
     */
    object OpenFilters : StudentListUiEvent()
    data class StudentClicked(val student: Student) : StudentListUiEvent()
    data class StudentMoreOptions(val student: Student) : StudentListUiEvent()
    object Sync : StudentListUiEvent()
}
