package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.ui.graphics.Color

/**
 * Colours and label of a centre's download-status badge on the schedules screen.
 */
internal data class BadgeStyle(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color,
    val label: String
)
