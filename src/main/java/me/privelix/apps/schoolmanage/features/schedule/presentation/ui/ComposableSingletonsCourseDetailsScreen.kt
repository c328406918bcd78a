/*
 * Holds two fixed icon composables: an info icon and a back-arrow icon, each drawn at 24dp and
 * tinted PrimaryNavy. The object creates each lambda once, on first use, and the internal
 * properties expose those same instances, so every read returns an identical lambda.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy

internal object ComposableSingletonsCourseDetailsScreen {
  private val InfoIcon: @Composable () -> Unit = @Composable {
    // The contentDescription string is what accessibility services announce for this icon.
    Icon(Icons.Default.Info, contentDescription = "Info", modifier = Modifier.size(24.dp), tint = PrimaryNavy)
  }

  private val BackIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.Default.ArrowBack, contentDescription = "Back", modifier = Modifier.size(24.dp), tint = PrimaryNavy)
  }

  internal val infoButtonContent: @Composable () -> Unit = ComposableSingletonsCourseDetailsScreen.InfoIcon

  internal val backButtonContent: @Composable () -> Unit = ComposableSingletonsCourseDetailsScreen.BackIcon
}
