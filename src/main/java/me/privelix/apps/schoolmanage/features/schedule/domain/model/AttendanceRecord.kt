/*
 * One attendance mark for a student in a course; a null id lets the repository build one.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

data class AttendanceRecord(
    val id: String? = null,
    val studentId: String,
    val courseId: String,
    val present: Boolean,
    val recordedAt: Long = System.currentTimeMillis(),
    val synced: Boolean = false
)
