/*
 * One upload unit: a schedule id and its per-course attendance lists.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

data class AttendanceUpload(
    val scheduleId: String,
    val courses: List<CourseAttendance>
)
