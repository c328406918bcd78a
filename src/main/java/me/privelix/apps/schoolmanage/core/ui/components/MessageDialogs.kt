/*
 * Four public composables show modal message dialogs (info, success, confirmation, error), and all
 * of them hand their content to the private MessageDialogContent. They differ only in icon,
 * colours, icon size, padding and which buttons appear. Each uses Dialog with
 * usePlatformDefaultWidth = false, so the width comes from the content's fillMaxWidth and the
 * padding given through the modifier, not from the platform default. A dialog stays up while it is
 * in composition, and its callbacks do not close it, so the caller must stop composing it from
 * onDismiss, onCancel or onConfirm.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SuccessGreen
import me.privelix.apps.schoolmanage.core.ui.theme.WarningAmber
import me.privelix.apps.schoolmanage.core.ui.theme.WarningAmberLight

/**
 * Corner shape of the dialog Surface, shared by every variant.
 */
private val DialogShape = RoundedCornerShape(16.dp)
/**
 * Circle diameter for InfoDialog and ConfirmationDialog; the glyph inside is drawn at 60 percent,
 * so 64 dp gives a 38.4 dp icon.
 */
private val IconSize = 64.dp
/**
 * Larger circle used by SuccessDialog and ErrorDialog; at 60 percent, 80 dp gives a 48 dp glyph.
 */
private val IconSizeSuccess = 80.dp

/**
 * Single-button dialog in which a back press, a tap outside and the button all call onDismiss, so
 * the caller handles a single exit path.
 */
@Composable
fun InfoDialog(
    onDismiss: () -> Unit,
    title: String = "Information",
    message: String,
    dismissButtonText: String = "Dismiss",
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MessageDialogContent(
            modifier = modifier.padding(24.dp),
            icon = Icons.Default.Info,
            iconTint = PrimaryNavy,
            iconBackgroundColor = PrimaryNavy.copy(alpha = 0.1f),
            iconSize = IconSize,
            title = title,
            message = message,
            primaryButtonText = dismissButtonText,
            onPrimaryClick = onDismiss,
            secondaryButtonText = null,
            onSecondaryClick = null
        )
    }
}

/**
 * Same single-exit behaviour as InfoDialog, but with 32 dp inner padding and the larger 80 dp icon
 * circle.
 */
@Composable
fun SuccessDialog(
    onDismiss: () -> Unit,
    title: String = "Success",
    message: String,
    buttonText: String = "Continue",
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MessageDialogContent(
            modifier = modifier.padding(32.dp),
            icon = Icons.Default.Check,
            iconTint = SuccessGreen,
            iconBackgroundColor = SuccessGreen.copy(alpha = 0.1f),
            iconSize = IconSizeSuccess,
            title = title,
            message = message,
            primaryButtonText = buttonText,
            onPrimaryClick = onDismiss,
            secondaryButtonText = null,
            onSecondaryClick = null
        )
    }
}

/**
 * Two-button dialog whose back press and outside tap call onCancel rather than onConfirm, so
 * dismissing it never confirms; it is the only variant that passes a label, shown above the title.
 */
@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    title: String = "Are you sure?",
    message: String,
    warningLabel: String = "Warning",
    confirmButtonText: String = "Confirm",
    cancelButtonText: String = "Cancel",
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MessageDialogContent(
            modifier = modifier.padding(32.dp),
            icon = Icons.Default.Warning,
            iconTint = WarningAmber,
            iconBackgroundColor = WarningAmberLight,
            iconSize = IconSize,
            title = title,
            message = message,
            label = warningLabel,
            primaryButtonText = confirmButtonText,
            onPrimaryClick = onConfirm,
            secondaryButtonText = cancelButtonText,
            onSecondaryClick = onCancel
        )
    }
}

/**
 * When onRetry is null the dialog collapses to a single Close action.
 */
@Composable
fun ErrorDialog(
    onRetry: (() -> Unit)?,
    onDismiss: () -> Unit,
    title: String = "Action Failed",
    message: String,
    retryButtonText: String = "Try Again",
    dismissButtonText: String = "Close",
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // With onRetry set, the primary button shows retryButtonText and calls onRetry, and the
        // secondary button shows dismissButtonText and calls onDismiss. With onRetry null, the
        // primary button shows dismissButtonText and calls onDismiss, and the secondary text is
        // null, so no second button appears. Because onSecondaryClick is never null here,
        // showSecondaryAlways does not change that outcome.
        MessageDialogContent(
            modifier = modifier.padding(24.dp),
            icon = Icons.Default.Error,
            iconTint = ErrorRed,
            iconBackgroundColor = ErrorRed.copy(alpha = 0.08f),
            iconSize = IconSizeSuccess,
            title = title,
            message = message,
            primaryButtonText = if (onRetry != null) retryButtonText else dismissButtonText,
            onPrimaryClick = onRetry ?: onDismiss,
            secondaryButtonText = dismissButtonText.takeIf { onRetry != null },
            onSecondaryClick = onDismiss,
            showSecondaryAlways = true
        )
    }
}

/**
 * Lays out, top to bottom, an icon in a tinted circle, the optional label, the title, the message
 * and one or two full-width buttons. The caller's modifier goes to the inner Column rather than
 * the Surface, so its padding becomes the space between the Surface edge and the content.
 */
@Composable
private fun MessageDialogContent(
    icon: ImageVector,
    iconTint: Color,
    iconBackgroundColor: Color,
    iconSize: Dp,
    title: String,
    message: String,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String?,
    onSecondaryClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    label: String? = null,
    showSecondaryAlways: Boolean = false
) {
    // Surface colour and elevations come from the theme and fixed values, so every variant looks
    // the same apart from the icon and text.
    Surface(
        shape = DialogShape,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp,
        shadowElevation = 8.dp,
    ) {
        // padding comes before fillMaxWidth in this chain, so the content fills the remaining
        // width inside the padding. verticalScroll lets a long message scroll instead of pushing
        // the buttons out of a dialog that is taller than the window.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clip must come before background so the tint fills a circle rather than a square.
            Box(
                modifier = Modifier
                    .size(iconSize)
                    .clip(CircleShape)
                    .background(iconBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon and read
                // only the text.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize * 0.6f),
                    tint = iconTint
                )
            }

            // Only shown when a label is passed, which only ConfirmationDialog does.
            if (label != null) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // With a label, the 16 dp spacer above it plus this 8 dp keeps the label 16 dp below
            // the icon and the title 8 dp below the label. Without a label, there is a single 16
            // dp gap between icon and title.
            Spacer(modifier = Modifier.height(if (label != null) 8.dp else 16.dp))

            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                fontSize = 14.sp
            )

            // Fixed 32 dp gap that separates the buttons from the message in every variant.
            Spacer(modifier = Modifier.height(32.dp))

            // Buttons are stacked vertically 12 dp apart. Each one fills the width, so
            // Alignment.Start has no visible effect.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The primary button is always drawn in navy with white text, whatever the dialog
                // type.
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PrimaryNavy,
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = primaryButtonText,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                }

                // Worked cases: Info and Success pass null text, so no secondary button.
                // Confirmation passes text and onCancel, so it is shown. Error shows it only when
                // onRetry is non-null, because otherwise the text is null.
                if (secondaryButtonText != null && (showSecondaryAlways || onSecondaryClick != null)) {
                    // The empty lambda is only used when showSecondaryAlways admits the button
                    // without a handler, and then a click does nothing.
                    OutlinedButton(
                        onClick = onSecondaryClick ?: {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface
                        ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                    ) {
                        Text(
                            text = secondaryButtonText,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}
