package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Alert status for a student.
 */
enum class StudentStatus {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal and compareTo.
     */
    DEFAULT,
    PRESENT,
    ABSENT,
    INCIDENT
}
