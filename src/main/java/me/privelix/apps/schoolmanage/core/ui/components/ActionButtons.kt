/*
 * Shared Compose action buttons that use one 12dp rounded shape, a 48dp height and a bold 16sp
 * label, so they match when placed side by side. There is a filled navy primary button, an
 * outlined navy secondary button and a red incident-report button. Callers pass the click handler
 * and an optional modifier. The first two also take the label and an enabled flag; the incident
 * button has a fixed label and no enabled flag.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy

/**
 * Shared by all three buttons, so changing the corner radius here reshapes every action button at
 * once.
 */
private val ActionButtonShape = RoundedCornerShape(12.dp)

/**
 * Filled navy button for the main action of a screen. A disabled button ignores taps.
 */
@Composable
fun PrimaryActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The 48dp height is added after the caller's modifier, so it replaces any height the caller
    // set while keeping their other modifiers.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = ActionButtonShape,
        colors = ButtonDefaults.buttonColors(containerColor = PrimaryNavy, contentColor = Color.White)
    ) {
        // Material picks the disabled text colour when enabled is false, so the white content
        // colour shows only on an enabled button.
        Text(text = text, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}

/**
 * Outlined navy button for a secondary action beside a PrimaryActionButton.
 */
@Composable
fun SecondaryActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Only the content colour is set, so the container keeps the outlined default, and the light
    // border replaces Material's default outline.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = ActionButtonShape,
        border = BorderStroke(1.dp, BorderLight),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = PrimaryNavy)
    ) {
        // Same weight and size as the primary label, so the two buttons read alike in a row.
        Text(text = text, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}

/**
 * Red "Report Incident" button with a warning icon.
 */
@Composable
fun ReportIncidentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no enabled parameter, Button stays at its default and the incident button can always be
    // tapped.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = ActionButtonShape,
        colors = ButtonDefaults.buttonColors(containerColor = ErrorRed, contentColor = Color.White)
    ) {
        // contentDescription is null because the label next to it already names the action, so
        // accessibility services read only the text.
        Icon(Icons.Default.ReportProblem, contentDescription = null, modifier = Modifier.size(20.dp))
        // An 8dp gap keeps the icon from touching the label.
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = "Report Incident", fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}
