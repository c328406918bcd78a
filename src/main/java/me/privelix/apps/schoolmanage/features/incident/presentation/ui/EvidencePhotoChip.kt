package me.privelix.apps.schoolmanage.features.incident.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * Thumbnail of one evidence photo with a remove button in its corner.
 */
@Composable
fun EvidencePhotoChip(
    photoUri: String,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.size(88.dp).clip(RoundedCornerShape(8.dp))) {
        AsyncImage(
            model = photoUri,
            contentDescription = "Evidence photo",
            modifier = Modifier.size(88.dp),
            contentScale = ContentScale.Crop
        )
        IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd).size(32.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "Remove photo")
        }
    }
}
