package me.privelix.apps.schoolmanage.features.dashboard.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Groups the icon and colours for one alert; HomeDashboardScreen picks one per alert type.
 */
internal data class AlertUiStyle(
    val icon: ImageVector,
    val iconTint: Color,
    val actionColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
