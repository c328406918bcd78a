/*
 * Holds one attendance mark for a student in a course, starting unsynced.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

data class AttendanceEntity(
    val id: String,
    val studentId: String,
    val courseId: String,
    val present: Boolean,
    val recordedAt: Long,
    val synced: Boolean = false
)
