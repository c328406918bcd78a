/*
 * Detailed view of one student that adds an optional enrolled course name, course code, venue and
 * exam time.
 */
package me.privelix.apps.schoolmanage.features.student.domain.model

data class StudentDetails(
    val id: String,
    val courseId: String,
    val name: String,
    val registrationNumber: String,
    val imageUrl: String?,
    val enrolledCourse: String?,
    val courseCode: String?,
    val venue: String?,
    val examTime: String?,
)
