/*
 * Maps a vendor list entry to an institution row with a fixed tag, icon and selectability, falling
 * back to brandColor when no primary color is set.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorListItem

internal fun VendorListItem.toInstitutionItem() = InstitutionItem(
    id = id,
    name = name,
    tag = InstitutionTag.STANDARD,
    subtitle = apiBaseUrl?.take(40)?.let { "$it..." } ?: "",
    iconType = InstitutionIconType.SCHOOL,
    canSelect = true,
    logoUrl = logoUrl,
    brandPrimaryColorHex = brandPrimaryColor ?: brandColor,
    brandSecondaryColorHex = brandSecondaryColor,
    featuredImageUrl = featuredImageUrl
)
