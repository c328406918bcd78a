/*
 * Renders one student as a tappable Material card. The student's status is first mapped to a badge
 * label and badge type. These are then laid out in a row with the avatar, a text column and the
 * options menu. The card holds no state of its own and reports taps only through its two
 * callbacks.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.StatusBadge
import me.privelix.apps.schoolmanage.core.ui.components.StatusBadgeType
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.Student
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentStatus

/**
 * One student row: photo, name, registration number and attendance status. A tap on the card
 * calls onClick; the menu icon calls onMoreOptions.
 */
@Composable
fun StudentCard(
    student: Student,
    onClick: () -> Unit,
    onMoreOptions: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because this when is used as a value, it must cover every StudentStatus, so a new status
    // will not compile until it gets a label and a badge type here. For example, ABSENT yields the
    // text Absent with the Offline badge.
    val (label, type) = when (student.status) {
        StudentStatus.DEFAULT -> "Not marked" to StatusBadgeType.Pending
        StudentStatus.PRESENT -> "Present" to StatusBadgeType.Verified
        StudentStatus.ABSENT -> "Absent" to StatusBadgeType.Offline
        StudentStatus.INCIDENT -> "Incident" to StatusBadgeType.Flagged
    }
    // The menu IconButton handles its own taps, so pressing it calls onMoreOptions without also
    // firing the card's onClick.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StudentAvatarImage(
                imageUrl = student.imageUrl,
                contentDescription = student.name,
                modifier = Modifier.size(48.dp).clip(CircleShape)
            )
            // weight(1f) gives the name column all leftover width, which keeps the badge and the
            // menu pinned to the right edge however long the name is.
            Column(modifier = Modifier.weight(1f)) {
                Text(student.name, style = Typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(student.registrationNumber, style = Typography.bodySmall)
            }
            StatusBadge(text = label, type = type)
            IconButton(onClick = onMoreOptions) {
                Icon(Icons.Filled.MoreVert, contentDescription = "More options")
            }
        }
    }
}
