/*
 * Immutable snapshot of user and institution details for the dashboard welcome area.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

/**
 * Callers must supply name, role and institutionName, though institutionName may be null; omitted
 * counts default to zero.
 */
data class DashboardWelcome(
    val userDisplayName: String,
    val userRole: String,
    val userEmail: String? = null,
    val userAvatarUrl: String? = null,
    val institutionName: String?,
    val institutionSubtitle: String? = null,
    val institutionLogoUrl: String? = null,
    val institutionFeaturedImageUrl: String? = null,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val activeExamsCount: Int = 0,
    val staffOnlineCount: Int = 0
)
