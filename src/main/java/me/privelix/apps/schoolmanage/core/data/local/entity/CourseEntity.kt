/*
 * Describes a course in a schedule; the time range defaults to empty and the student count to
 * zero.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

data class CourseEntity(
    val id: String,
    val scheduleId: String,
    val name: String,
    val code: String,
    val timeRange: String = "",
    val studentCount: Int = 0
)
