/*
 * Student summary with an optional course code and name, and an optional attendance flag that
 * defaults to null.
 */
package me.privelix.apps.schoolmanage.features.student.domain.model

data class Student(
    val id: String,
    val name: String,
    val registrationNumber: String,
    val imageUrl: String?,
    val courseId: String,
    val courseCode: String?,
    val courseName: String?,
    val attendancePresent: Boolean? = null
)
