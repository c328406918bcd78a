package me.privelix.apps.schoolmanage.features.dashboard.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private, so only code in this file can use it. It groups the icon and colours for one alert.
 */
private data class AlertUiStyle(
    val icon: ImageVector,
    val iconTint: Color,
    val actionColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
