package me.privelix.apps.schoolmanage.features.schedule.domain.model

/**
 * Student attendance record
 */
data class StudentAttendance(
    val regNumber: String,
    val timestamp: String
)
