/*
 * Holds the back and help icons as fixed composable lambdas, both 24dp and tinted PrimaryNavy.
 * They come from the AutoMirrored icon set, which flips the glyphs in right-to-left layouts. Each
 * lambda is created once with the object, and the internal properties hand out those same
 * instances.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy

internal object ComposableSingletonsSyncAttendanceScreen {
  private val BackIcon: @Composable () -> Unit = @Composable {
    // This is the auto-mirrored arrow, unlike the plain ArrowBack that the course details screen's
    // back icon uses.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", modifier =
        Modifier.size(24.dp), tint = PrimaryNavy)
  }

  private val HelpIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.AutoMirrored.Filled.Help, contentDescription = "Help", modifier = Modifier.size(24.dp),
        tint = PrimaryNavy)
  }

  internal val backButtonContent: @Composable () -> Unit =
      ComposableSingletonsSyncAttendanceScreen.BackIcon

  internal val helpButtonContent: @Composable () -> Unit =
      ComposableSingletonsSyncAttendanceScreen.HelpIcon
}
