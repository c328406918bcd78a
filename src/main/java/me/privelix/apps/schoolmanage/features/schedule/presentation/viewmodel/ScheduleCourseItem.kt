/*
 * Immutable display row for one course, with timeRange kept as preformatted text.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

data class ScheduleCourseItem(
    val id: String,
    val name: String,
    val code: String,
    val timeRange: String,
    val studentCount: Int
)
