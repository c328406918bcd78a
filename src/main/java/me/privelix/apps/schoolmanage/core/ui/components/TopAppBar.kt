/*
 * Stateless bar: every element comes from the parameters, and taps leave only through onBackClick
 * and onNotificationsClick, so the caller owns the title, the badge flag and all navigation.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/**
 * The app's own top bar: optional back arrow, optional logo icon and the title on the left, a
 * notifications button on the right with a red dot when hasNotifications is true.
 */
@Composable
fun TopAppBar(
    title: String,
    showLogo: Boolean,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    logoIcon: ImageVector,
    hasNotifications: Boolean,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the surface colour fills the full 64 dp width
    // while the children are inset 8 dp. spacedBy adds another 8 dp between shown children, and
    // hidden children leave no gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(SurfaceLight)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showBackButton false, the row starts with the logo or the title, and no empty slot
        // is kept for the arrow.
        if (showBackButton) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = PrimaryNavy)
            }
        }
        if (showLogo) {
            // The 8 dp start padding adds to the row's 8 dp spacing. The null content description
            // makes the logo decorative, so accessibility services read the title instead.
            Icon(logoIcon, contentDescription = null, modifier = Modifier.padding(start = 8.dp).size(28.dp), tint = PrimaryNavy)
        }
        // weight(1f) gives the title all the width left over. This pushes the notifications button
        // to the far end, and a long title is squeezed rather than the button.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = PrimaryNavy,
            style = Typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        IconButton(onClick = onNotificationsClick) {
            // The Box takes the bell icon's size, so the 8 dp dot aligned TopEnd sits over the
            // icon's top-right corner and takes no layout space of its own.
            Box {
                Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = Color(0xFF64748B))
                if (hasNotifications) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(8.dp)
                            .background(ErrorRed, CircleShape)
                    )
                }
            }
        }
    }
}
