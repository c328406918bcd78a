package me.privelix.apps.schoolmanage.features.schedule.domain.model

/**
 * Student entity
 */
data class Student(
    val id: String,
    val courseId: String,
    val name: String,
    val registrationNumber: String = "",
    val photoUrl: String? = null
)
