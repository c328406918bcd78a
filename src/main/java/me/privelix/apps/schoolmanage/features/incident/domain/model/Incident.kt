/*
 * Holds one incident together with the student's name, registration number and image, alongside
 * the student id.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.model

/**
 * courseId and courseCode may be null, while studentImageUrl, venue and seat default to empty
 * strings and synced to false.
 */
data class Incident(
    val id: String,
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
    val seat: String = "",
)
