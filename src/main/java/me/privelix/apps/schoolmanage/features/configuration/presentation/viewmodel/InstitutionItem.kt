/*
 * Holds the display data for one institution in the selection list. Only the logo, brand colour
 * and featured image fields are optional, and they default to null.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel

data class InstitutionItem(
    val id: String,
    val name: String,
    val tag: InstitutionTag,
    val subtitle: String,
    val iconType: InstitutionIconType,
    val canSelect: Boolean,
    val logoUrl: String? = null,
    val brandPrimaryColorHex: String? = null,
    val brandSecondaryColorHex: String? = null,
    /** Banner or featured photo. */
    val featuredImageUrl: String? = null,
)
