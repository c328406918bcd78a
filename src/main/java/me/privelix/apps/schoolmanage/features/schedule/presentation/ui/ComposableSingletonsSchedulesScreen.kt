/*
 * Holds the fixed content of two controls: a cloud-upload icon and a "Refresh" text label. The
 * label lambda has a RowScope receiver, so it can only be invoked inside a row scope such as a
 * Material button's content slot. The icon lambda takes no receiver. Each lambda is built once
 * with the object, and the internal properties re-expose those instances.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

internal object ComposableSingletonsSchedulesScreen {
  private val UploadIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.Default.CloudUpload, contentDescription = "Upload attendance records", modifier =
        Modifier.size(24.dp), tint = PrimaryNavy)
  }

  private val RefreshLabel: @Composable RowScope.() -> Unit = @Composable {
    // Starts from the theme's labelLarge style and overrides only size and weight, so every other
    // text attribute still follows the theme.
    Text("Refresh", style = Typography.labelLarge.copy(fontSize = 14.sp, fontWeight =
        FontWeight.SemiBold))
  }

  internal val uploadButtonContent: @Composable () -> Unit = ComposableSingletonsSchedulesScreen.UploadIcon

  internal val refreshButtonContent: @Composable RowScope.() -> Unit =
      ComposableSingletonsSchedulesScreen.RefreshLabel
}
