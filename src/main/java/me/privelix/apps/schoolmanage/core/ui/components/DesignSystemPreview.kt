/*
 * Renders a single design-system preview page inside SchoolManagerTheme, stacking typography
 * samples, three buttons, four status badges and two input fields in one scrollable column. Every
 * sample gets fixed text and no-op callbacks, so the page is static and holds no state. Spacing
 * comes from two sources that add together: the column's 24dp spacedBy gap between every child,
 * and the explicit Spacers placed between groups.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.theme.SchoolManagerTheme
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/**
 * The background color only draws because showBackground is true; the color is given as a packed
 * ARGB Long.
 */
@Preview(name = "Design System Overview", showBackground = true, backgroundColor = 0xFFF4F6F8)
@Composable
fun DesignSystemPreview() {
    // Components placed inside read their theme from this wrapper, while the Text styles below
    // refer to the Typography value directly rather than through the theme.
    SchoolManagerTheme {
        // Scroll is applied before padding, so the 24dp padding scrolls with the content instead
        // of staying fixed around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // 1. Typography Samples
            Text(
                text = "Typography Scale",
                style = Typography.displayLarge,
                modifier = Modifier.fillMaxWidth()
            )
            // Each labelMedium caption describes the sample below it; the weights named in the
            // caption are plain text and are not checked against the style.
            Text(
                text = "Header 1 / 700 Bold",
                style = Typography.labelMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "Examination Management",
                style = Typography.displayLarge,
                modifier = Modifier.fillMaxWidth()
            )
            // Spacers are children of the column too, so the gap here is 24 + 8 + 24 = 56dp
            // between the sample and the next caption.
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Header 2 / 600 SemiBold",
                style = Typography.labelMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "Student Verification Details",
                style = Typography.displayMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Body / 400 Regular",
                style = Typography.labelMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "Please ensure all devices are synced before the examination starts. All incidents must be logged immediately via the portal.",
                style = Typography.bodyLarge,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Label / 600 SemiBold / Uppercase",
                style = Typography.labelMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = "LAST SYNCED: 12:45 PM",
                style = Typography.labelLarge,
                modifier = Modifier.fillMaxWidth()
            )

            // The larger spacer separates sections: 24 + 16 + 24 = 64dp before the Buttons
            // heading.
            Spacer(modifier = Modifier.height(16.dp))

            // 2. Buttons
            Text(
                text = "Buttons",
                style = Typography.labelLarge,
                modifier = Modifier.fillMaxWidth()
            )
            
            // Empty onClick lambdas make the buttons render but do nothing when tapped.
            PrimaryActionButton(
                text = "Primary Action",
                onClick = {},
                modifier = Modifier.fillMaxWidth()
            )
            
            SecondaryActionButton(
                text = "Secondary Action",
                onClick = {},
                modifier = Modifier.fillMaxWidth()
            )
            
            // No text is passed here, so the label comes from ReportIncidentButton itself.
            ReportIncidentButton(
                onClick = {},
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 3. Status Badges
            Text(
                text = "Status Badges",
                style = Typography.labelLarge,
                modifier = Modifier.fillMaxWidth()
            )
            // The inner column sets its own 8dp gap, so the badges sit closer together than the
            // outer 24dp spacing.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VerifiedBadge()
                PendingBadge()
                FlaggedBadge()
                OfflineBadge()
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 4. Input Fields
            Text(
                text = "Input Fields",
                style = Typography.labelLarge,
                modifier = Modifier.fillMaxWidth()
            )
            // The value is fixed at an empty string and the change callback discards input, so the
            // field always shows its empty state.
            StudentIdInputField(
                value = "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // With an empty currentValue, no option is selected.
            RoomAssignmentDropdown(
                currentValue = "",
                onValueChange = {},
                options = listOf("Room A", "Room B", "Room C", "Room D"),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
