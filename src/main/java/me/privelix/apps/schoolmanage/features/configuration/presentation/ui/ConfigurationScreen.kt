package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/**
 * The icon has no content description because the text beside it already names the action, so
 * screen readers announce it once.
 */
internal val resetSettingsButtonContent: @Composable RowScope.() -> Unit = {
                Icon(Icons.Default.RestartAlt, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.size(8.dp))
                Text("Reset all settings to default", color = MaterialTheme.colorScheme.onSurfaceVariant, style = Typography.bodyMedium)
            }

/**
 * This icon is the only content of its button, so it carries a "Back" description for
 * accessibility.
 */
internal val backIcon: @Composable () -> Unit = {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onSurface)
                        }

internal val selectFileButtonContent: @Composable RowScope.() -> Unit = {
                Text("Select File", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }

internal val hexColorLabel: @Composable () -> Unit = { Text("Hex (#RRGGBB)") }

/**
 * The example value follows the six-digit format named in the label.
 */
internal val hexColorPlaceholder: @Composable () -> Unit = { Text("#008800") }

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
                Text("Cancel", fontWeight = FontWeight.SemiBold)
            }

internal val applyButtonContent: @Composable RowScope.() -> Unit = {
                Text("Apply", fontWeight = FontWeight.SemiBold)
            }

internal val themePreviewCardContent: @Composable ColumnScope.() -> Unit = {
            Column {
                // Mock TopBar
                Box(modifier = Modifier.fillMaxWidth().height(32.dp).background(PrimaryNavy).padding(horizontal = 12.dp), contentAlignment = Alignment.CenterStart) {
                    // Corner radius is half the 12dp size, so this box draws as a circle.
                    Box(modifier = Modifier.size(12.dp).clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.3f)))
                }
                // Mock Content
                Column(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A bar about two thirds of the width suggests a title line above the sample
                    // button.
                    Box(modifier = Modifier.fillMaxWidth(0.66f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
                    // Navy at 10% alpha gives a light tint, so the full-navy label stays readable
                    // on it.
                    Box(modifier = Modifier.fillMaxWidth().height(32.dp).clip(RoundedCornerShape(8.dp)).background(PrimaryNavy.copy(alpha = 0.1f)), contentAlignment = Alignment.Center) {
                        // Explicit fontSize and fontWeight take precedence over the matching
                        // values in the style, so the label renders at 10sp bold whatever
                        // labelSmall defines.
                        Text("SAMPLE BUTTON", color = PrimaryNavy, fontSize = 10.sp, fontWeight = FontWeight.Bold, style = Typography.labelSmall)
                    }
                }
            }
        }

internal val discardButtonContent: @Composable RowScope.() -> Unit = {
                Text("Discard", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
