/*
 * Draws a small pill-shaped status label coloured by one of four status types. Each type maps to a
 * fill of its theme colour at 10% alpha, with the full colour used for the border and the text.
 * The four wrapper composables only fix the type and supply a default label. They pass the
 * caller's text and modifier straight through to StatusBadge.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.privelix.apps.schoolmanage.core.ui.theme.FlaggedRed
import me.privelix.apps.schoolmanage.core.ui.theme.OfflineGray
import me.privelix.apps.schoolmanage.core.ui.theme.PendingOrange
import me.privelix.apps.schoolmanage.core.ui.theme.VerifiedGreen

@Composable
fun StatusBadge(text: String, type: StatusBadgeType, modifier: Modifier = Modifier) {
    // The colours come back as fill, border and text, in that order. Because this when is used as
    // a value, it needs a branch for every StatusBadgeType, so a new type must be added here.
    val (containerColor, borderColor, contentColor) = when (type) {
        StatusBadgeType.Verified -> Triple(
            VerifiedGreen.copy(alpha = 0.1f),
            VerifiedGreen,
            VerifiedGreen
        )
        StatusBadgeType.Pending -> Triple(
            PendingOrange.copy(alpha = 0.1f),
            PendingOrange,
            PendingOrange
        )
        StatusBadgeType.Flagged -> Triple(
            FlaggedRed.copy(alpha = 0.1f),
            FlaggedRed,
            FlaggedRed
        )
        StatusBadgeType.Offline -> Triple(
            OfflineGray.copy(alpha = 0.1f),
            OfflineGray,
            OfflineGray
        )
    }

    // The caller's modifier comes first, then the fixed styling. The 14dp corner radius is half
    // the 28dp height, which gives fully rounded ends. Background comes before border so the
    // outline draws over the fill. Padding comes last, so it insets only the text and not the
    // coloured area.
    Text(
        text = text,
        modifier = modifier
            .height(28.dp)
            .background(containerColor, shape = RoundedCornerShape(14.dp))
            .border(1.dp, borderColor, shape = RoundedCornerShape(14.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = contentColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun VerifiedBadge(text: String = "Verified", modifier: Modifier = Modifier) {
    StatusBadge(text, StatusBadgeType.Verified, modifier)
}

@Composable
fun PendingBadge(text: String = "Pending", modifier: Modifier = Modifier) {
    StatusBadge(text, StatusBadgeType.Pending, modifier)
}

@Composable
fun FlaggedBadge(text: String = "Flagged", modifier: Modifier = Modifier) {
    StatusBadge(text, StatusBadgeType.Flagged, modifier)
}

@Composable
fun OfflineBadge(text: String = "Offline", modifier: Modifier = Modifier) {
    StatusBadge(text, StatusBadgeType.Offline, modifier)
}
