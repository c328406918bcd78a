/*
 * Holds shared composable lambdas for the settings screen: red and grey action labels, an OK
 * label, a failure title, a back icon and an empty slot. Because each is a top-level val, every
 * caller reuses the same lambda instance instead of building a new one per composition.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so these lambdas can be
 * passed straight in as button content.
 */
internal val clearEverythingButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Clear everything",
        color = ErrorRed,
        fontWeight = FontWeight.Bold
    )
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = Color(0xFF64748B)
    )
}

/**
 * copy keeps titleLarge's other settings and overrides only the colour, the 18.sp size and the
 * bold weight.
 */
internal val clearFailedTitle: @Composable () -> Unit = {
    Text(
        text = "Could not clear data",
        style = Typography.titleLarge.copy(
            color = Color(0xFF1E293B),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "OK",
        color = PrimaryNavy
    )
}

/**
 * contentDescription gives accessibility services a spoken label for the 24.dp navy arrow.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier.size(24.dp),
        tint = PrimaryNavy
    )
}

/**
 * A no-op for slots that require a composable but should draw nothing.
 */
internal val emptyContent: @Composable () -> Unit = {}
