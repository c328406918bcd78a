/*
 * Immutable student details: identity, registration number, photo URL, and assigned seat and
 * venue.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

data class StudentInfo(val id: String, val name: String, val registrationNumber: String, val imageUrl: String, val seat: String, val venue: String)
