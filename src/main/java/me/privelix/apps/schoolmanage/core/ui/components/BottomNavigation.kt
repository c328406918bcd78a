/*
 * Draws a bottom navigation bar with four labeled destination items and a raised circular scan
 * button in the middle. BottomNavigationBar holds no state: it compares the caller's
 * currentDestination with each destination value to pick the highlighted item, and sends each tap
 * to that item's callback. BottomNavItem draws the icon and uppercase label in navy when selected
 * and in a fixed gray otherwise. The caller must pass a new currentDestination after navigating,
 * or the highlight will not move. A null destination highlights nothing.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/**
 * With no arguments, Dashboard is highlighted and every tap runs an empty lambda, so the items
 * respond to touch but do nothing.
 */
@Composable
fun BottomNavigationBar(
    currentDestination: BottomNavDestination? = BottomNavDestination.DASHBOARD,
    onDashboardClick: () -> Unit = {},
    onStudentsClick: () -> Unit = {},
    onSchedulesClick: () -> Unit = {},
    onIncidentsClick: () -> Unit = {},
    onScanClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Background comes before the navigation-bar inset padding, so the surface color also fills
    // the area under the system bar while the items sit above it. Box stacks its children, so the
    // 1dp border is drawn at the top edge underneath the Row rather than above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(SurfaceLight)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // Top border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(BorderLight)
        )

        // Navigation items
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The visual order is Dashboard, Schedules, scan, Students, Incidents, which differs
            // from the callback parameter order. Each isSelected is a separate equality check, so
            // only the item matching currentDestination lights up.
            BottomNavItem(
                icon = Icons.Default.Dashboard,
                label = "Dashboard",
                isSelected = currentDestination == BottomNavDestination.DASHBOARD,
                onClick = onDashboardClick
            )

            BottomNavItem(
                icon = Icons.Default.CalendarMonth,
                label = "Schedules",
                isSelected = currentDestination == BottomNavDestination.SCHEDULES,
                onClick = onSchedulesClick
            )

            // Scan FAB (Center)
            Box(
                modifier = Modifier
                    .offset(y = (-24).dp)
            ) {
                // The 56dp circle sits centered in the 64dp row with its top at 4dp. The -24dp
                // offset moves that top to -20dp, so the button rises above the bar's top border.
                // Offset does not change layout, so SpaceEvenly still spaces it as a 56dp slot.
                // Shadow comes before clip so the shadow is not clipped away. The 4dp border is
                // drawn inside the circle as a ring, and clickable comes after clip so the ripple
                // stays inside the circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .shadow(8.dp, CircleShape, spotColor = PrimaryNavy.copy(alpha = 0.4f))
                        .clip(CircleShape)
                        .background(PrimaryNavy)
                        .border(4.dp, BackgroundLight, CircleShape)
                        .clickable(onClick = onScanClick),
                    contentAlignment = Alignment.Center
                ) {
                    // The white tint assumes the PrimaryNavy fill behind it.
                    Icon(
                        imageVector = Icons.Default.QrCodeScanner,
                        contentDescription = "Scan QR Code",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }
            }

            BottomNavItem(
                icon = Icons.Default.Group,
                label = "Students",
                isSelected = currentDestination == BottomNavDestination.STUDENTS,
                onClick = onStudentsClick
            )

            BottomNavItem(
                icon = Icons.Default.ReportProblem,
                label = "Incidents",
                isSelected = currentDestination == BottomNavDestination.INCIDENTS,
                onClick = onIncidentsClick
            )
        }
    }
}

/**
 * Clickable is applied before padding, so the touch area includes the 8dp padding around the icon
 * and label.
 */
@Composable
private fun BottomNavItem(
    icon: ImageVector,
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = if (isSelected) PrimaryNavy else Color(0xFF94A3B8)
        )
        // The label is uppercased only for display. The copy overrides color, size, weight and
        // spacing but keeps the other labelSmall attributes. It uses the same isSelected test as
        // the icon, so both change color together.
        Text(
            text = label.uppercase(),
            style = Typography.labelSmall.copy(
                color = if (isSelected) PrimaryNavy else Color(0xFF94A3B8),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )
        )
    }
}
