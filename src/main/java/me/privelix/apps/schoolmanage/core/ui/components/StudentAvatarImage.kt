/*
 * Shows a student photo loaded asynchronously through Coil. A bundled default avatar is shown
 * while loading, on failure, or when no usable URL exists.
 */
package me.privelix.apps.schoolmanage.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil3.compose.AsyncImage

import me.privelix.apps.schoolmanage.R

@Composable
fun StudentAvatarImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val painter = painterResource(R.drawable.ic_default_avatar)
    AsyncImage(
        model = imageUrl?.takeIf { it.isNotBlank() },
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painter,
        error = painter,
        fallback = painter,
        contentScale = contentScale
    )
}
