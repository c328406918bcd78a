/*
 * Holds the fixed colour constants that the theme builds its light and dark Material schemes from:
 * brand colours, status colours, light and dark surface and border sets, and two purple and pink
 * tonal sets.
 */
package me.privelix.apps.schoolmanage.core.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryNavy = Color(0xFF008800)
val SecondaryBlue = Color(0xFF3182CE)
val SuccessGreen = Color(0xFF2F855A)
val ErrorRed = Color(0xFFC53030)

/**
 * These aliases share the base colour's value, so editing SuccessGreen or ErrorRed also changes
 * VerifiedGreen or FlaggedRed.
 */
val VerifiedGreen = SuccessGreen
val PendingOrange = Color(0xFFED8936)
val FlaggedRed = ErrorRed
val OfflineGray = Color(0xFF718096)
val WarningAmber = Color(0xFFEAB308)
val WarningAmberLight = Color(0xFFFEF3C7)

val BackgroundLight = Color(0xFFF6F7F8)
val SurfaceLight = Color(0xFFFFFFFF)
val OnBackgroundLight = Color(0xFF008800)
val OnSurfaceLight = Color(0xFF2D3748)

val BorderLight = Color(0xFFE2E8F0)

val BackgroundDark = Color(0xFF1A202C)
val SurfaceDark = Color(0xFF2D3748)
val OnBackgroundDark = Color(0xFFFFFFFF)
val OnSurfaceDark = Color(0xFFF7FAFC)
val BorderDark = Color(0xFF4A5568)

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)
