/*
 * Holds a user's profile fields; only institution name and academic year may be omitted when
 * constructing it.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.model

data class UserDetails(
    val userId: String,
    val username: String,
    val displayName: String,
    val email: String,
    val title: String,
    val institutionName: String = "",
    val academicYear: String = "",
    val imageUrl: String,
)
