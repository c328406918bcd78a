package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.ui.graphics.Color

/**
 * Private to this file, so only code in this file can build or read one.
 */
private data class BadgeStyle(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color,
    val label: String
)
