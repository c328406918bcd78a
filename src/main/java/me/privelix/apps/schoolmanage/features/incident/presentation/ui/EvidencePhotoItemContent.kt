package me.privelix.apps.schoolmanage.features.incident.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content of the evidence photo list: one removable chip per photo URI.
class EvidencePhotoItemContent(
    private val items: List<String>,
    private val onRemovePhoto: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items; an out-of-range index throws.
        val photoUri = items[index]
        // The removal lambda captures this URI, so it does not depend on the index.
        EvidencePhotoChip(
            photoUri,
            { onRemovePhoto(photoUri) }
        )
    }
}
