/*
 * Immutable list-row model of a student; hasIncident is false unless passed.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

data class Student(
    val id: String,
    val name: String,
    val registrationNumber: String,
    val imageUrl: String,
    val status: StudentStatus,
    val hasIncident: Boolean = false
)
