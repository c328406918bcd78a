/*
 * Defines the Room table incidents, where each row keeps the student's name, registration number
 * and image URL alongside the incident details.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The course fields stay null when absent, and synced defaults to false.
 */
@Entity(tableName = "incidents")
data class IncidentEntity(
    @PrimaryKey val id: String,
    val studentId: String,
    val studentName: String,
    val studentRegistrationNumber: String,
    val studentImageUrl: String = "",
    val courseId: String? = null,
    val courseCode: String? = null,
    val description: String,
    val incidentType: String,
    val severity: String,
    val status: String,
    val recordedAtMillis: Long,
    val synced: Boolean = false,
    val venue: String = "",
    val seat: String = ""
)
