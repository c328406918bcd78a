/*
 * Immutable profile record built by the profile resolver; three nullable fields may be absent.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase

data class CurrentUserProfile(
    val displayName: String,
    val username: String,
    val role: String,
    val email: String,
    val imageUrl: String?,
    val institutionName: String?,
    val academicYear: String?
)
