/*
 * Turns optional hex brand colours and the light or dark setting into a Material 3 colour scheme,
 * then applies it to the app's content and system bars. SchoolManagerTheme resolves each hex
 * string through parseHexToColor, or uses the constant defaults, and passes the results to the
 * light or dark scheme builder. On Android 12 and later, dynamicColor swaps in the wallpaper-based
 * schemes instead. A SideEffect then tints the status and navigation bars from the chosen scheme,
 * and MaterialTheme provides the scheme to content.
 */
package me.privelix.apps.schoolmanage.core.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Fixed dark scheme. Unlike darkColorSchemeWith, its primary is SecondaryBlue rather than a
 * supplied colour.
 */
private val DarkColorScheme = darkColorScheme(
    primary                = SecondaryBlue,
    onPrimary              = Color.White,
    secondary              = SecondaryBlue,
    onSecondary            = Color.White,
    tertiary               = SuccessGreen,
    onTertiary             = Color.White,
    background             = BackgroundDark,
    onBackground           = OnBackgroundDark,
    surface                = SurfaceDark,
    onSurface              = OnSurfaceDark,
    error                  = ErrorRed,
    onError                = Color.White
)

private val LightColorScheme = lightColorScheme(
    primary                = PrimaryNavy,
    onPrimary              = Color.White,
    secondary              = SecondaryBlue,
    onSecondary            = Color.White,
    tertiary               = SuccessGreen,
    onTertiary             = Color.White,
    background             = BackgroundLight,
    onBackground           = OnBackgroundLight,
    surface                = SurfaceLight,
    onSurface              = OnSurfaceLight,
    error                  = ErrorRed,
    onError                = Color.White
)

// Accepts "#RRGGBB" or "RRGGBB"; anything else falls back to PrimaryNavy.
private fun parseHexToColor(hex: String): Color {
    // The '#' is stripped before trimming, so "#1A2B3C " becomes "1A2B3C", six characters, and
    // goes on to parse.
    val clean = hex.removePrefix("#").trim()
    // Three-digit and eight-digit alpha forms such as "FFF" or "FF1A2B3C" fail this length check.
    // Six non-hex characters reach parseColor, and its exception maps to the fallback.
    return if (clean.length == 6) {
        // The '#' is put back because parseColor expects it, and a six-digit value comes out fully
        // opaque.
        try { Color(android.graphics.Color.parseColor("#$clean")) }
        catch (_: Exception) { PrimaryNavy }
    } else PrimaryNavy
}

/**
 * Only primary and secondary vary; tertiary, backgrounds, surfaces and error stay fixed, and every
 * on-colour is white whatever colours are chosen.
 */
private fun darkColorSchemeWith(primary: Color, secondary: Color) = darkColorScheme(
    primary                = primary, onPrimary = Color.White,
    secondary              = secondary, onSecondary = Color.White,
    tertiary               = SuccessGreen, onTertiary = Color.White,
    background = BackgroundDark, onBackground = OnBackgroundDark,
    surface = SurfaceDark, onSurface = OnSurfaceDark,
    error = ErrorRed, onError = Color.White
)

/**
 * Light counterpart of darkColorSchemeWith, differing only in the background and surface colours
 * it uses.
 */
private fun lightColorSchemeWith(primary: Color, secondary: Color) = lightColorScheme(
    primary                = primary, onPrimary = Color.White,
    secondary              = secondary, onSecondary = Color.White,
    tertiary               = SuccessGreen, onTertiary = Color.White,
    background = BackgroundLight, onBackground = OnBackgroundLight,
    surface = SurfaceLight, onSurface = OnSurfaceLight,
    error = ErrorRed, onError = Color.White
)

@Composable
fun SchoolManagerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    primaryHex: String? = null,
    secondaryHex: String? = null,
    content: @Composable () -> Unit
) {
    // A null string selects the default brand colour; any other string goes through
    // parseHexToColor.
    val resolvedPrimary = if (primaryHex != null) parseHexToColor(primaryHex) else PrimaryNavy
    val resolvedSecondary = if (secondaryHex != null) parseHexToColor(secondaryHex) else SecondaryBlue

    val colorScheme = when {
        // Wallpaper schemes need API 31 (S) or higher and ignore both hex colours. With
        // dynamicColor set on an older device, control falls through to the hex-based branches
        // below.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorSchemeWith(resolvedPrimary, resolvedSecondary)
        else -> lightColorSchemeWith(resolvedPrimary, resolvedSecondary)
    }
    val view = LocalView.current
    // The layout preview reports isInEditMode as true and has no real window, so the bars are
    // changed only at runtime.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bars follow every change of
        // scheme.
        SideEffect {
            // A context that is not an Activity has no window to tint, so the effect exits without
            // changes.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val insetsController = WindowCompat.getInsetsController(window, view)
            // The status bar takes the primary colour and the navigation bar takes the surface
            // colour; for example, the light scheme gives SurfaceLight.
            window.statusBarColor = colorScheme.primary.toArgb()
            window.navigationBarColor = colorScheme.surface.toArgb()
            // Light-appearance bars draw dark icons: the status bar gets them only over a light
            // primary colour, the navigation bar only when the light scheme is used.
            insetsController.isAppearanceLightStatusBars = colorScheme.primary.luminance() > 0.5f
            insetsController.isAppearanceLightNavigationBars = !darkTheme
        }
    }
    // Content reads the chosen scheme through MaterialTheme.colorScheme.
    MaterialTheme(colorScheme = colorScheme, typography = Typography, content = content)
}
