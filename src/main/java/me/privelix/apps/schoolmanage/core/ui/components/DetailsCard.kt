/*
 * Card container and label/value row used for read-only detail screens. DetailsCard stacks the
 * caller's content in a full-width column with a rounded surface, a light border and 16dp inner
 * padding. DetailField is one entry in such a card, a small label over a larger value.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography

/** White rounded card with a light border; its children are spaced 8dp apart. */
@Composable
fun DetailsCard(content: @Composable ColumnScope.() -> Unit) {
    // The order of the modifiers matters: clip comes before background so the fill follows the
    // rounded corners, the border is drawn on that same shape, and padding comes last so it insets
    // the content and not the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SurfaceLight)
            .border(1.dp, BorderLight, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content
    )
}

/** A label above its value; a blank value shows "—". */
@Composable
fun DetailField(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(label, style = Typography.labelMedium)
        // ifBlank covers empty and whitespace-only values, so both "" and "   " show "—" and the
        // field never renders as an empty line.
        Text(value.ifBlank { "—" }, style = Typography.bodyLarge)
    }
}
