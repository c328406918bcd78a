/*
 * Domain course under a schedule; time range and student count default to empty and zero.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

data class Course(
    val id: String,
    val scheduleId: String,
    val name: String,
    val code: String,
    val timeRange: String = "",
    val studentCount: Int = 0
)
