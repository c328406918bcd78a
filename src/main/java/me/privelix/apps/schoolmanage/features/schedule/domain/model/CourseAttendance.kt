/*
 * Attendance entries for one course, keyed by course code rather than id.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

data class CourseAttendance(
    val courseCode: String,
    val attendance: List<StudentAttendance>
)
