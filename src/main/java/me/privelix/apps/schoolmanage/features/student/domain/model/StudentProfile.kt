/*
 * Profile of one student with an optional course name and an optional year that defaults to null.
 */
package me.privelix.apps.schoolmanage.features.student.domain.model

data class StudentProfile(
    val id: String,
    val courseId: String,
    val name: String,
    val registrationNumber: String,
    val imageUrl: String?,
    val courseName: String?,
    val year: String? = null,
)
