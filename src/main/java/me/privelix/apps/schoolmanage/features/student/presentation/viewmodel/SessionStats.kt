package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Attendance figures of the current session on the student profile. It holds no figures yet, so
 * every instance is equal.
 */
class SessionStats {
    override fun equals(other: Any?) = other is SessionStats
    override fun hashCode() = 0
}
