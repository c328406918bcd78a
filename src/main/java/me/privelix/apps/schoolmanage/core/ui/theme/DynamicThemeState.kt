/*
 * Holds app-wide observable primary and secondary hex colour strings, either of which may be null.
 */
package me.privelix.apps.schoolmanage.core.ui.theme

import androidx.compose.runtime.mutableStateOf

object DynamicThemeState {
    val primaryHex = mutableStateOf<String?>("#008800")
    val secondaryHex = mutableStateOf<String?>("#3182CE")
}
