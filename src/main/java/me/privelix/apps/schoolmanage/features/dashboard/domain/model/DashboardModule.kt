/*
 * Immutable value for one dashboard card: image, badge, title, description, footer and button
 * text, with only the badge colour allowed to be null.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class DashboardModule(
    val moduleType: DashboardModuleType,
    val imageUrl: String,
    val badgeText: String,
    val badgeBgColorHex: String?,
    val title: String,
    val description: String,
    val footerText: String,
    val buttonText: String
)
