/*
 * Immutable detail model that pairs a student with one enrolled course, its venue and its exam
 * time.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Only courseCode may be null; scanStatus is ScanStatus.VALID unless given.
 */
data class StudentDetails(
    val id: String,
    val courseId: String,
    val name: String,
    val registrationNumber: String,
    val imageUrl: String,
    val enrolledCourse: String,
    val courseCode: String? = null,
    val venue: String,
    val examTime: String,
    val scanStatus: ScanStatus = ScanStatus.VALID
)
