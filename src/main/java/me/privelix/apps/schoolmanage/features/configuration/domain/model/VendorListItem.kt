package me.privelix.apps.schoolmanage.features.configuration.domain.model

/** One vendor entry from the vendor list. */
data class VendorListItem(
    val id: String,
    val name: String,
    val apiBaseUrl: String? = null,
    /** Single brand color (also used as primary if brand_primary_color is missing). */
    val brandColor: String? = null,
    /** Primary brand color. */
    val brandPrimaryColor: String? = null,
    /** Secondary brand color. */
    val brandSecondaryColor: String? = null,
    val logoUrl: String? = null,
    val featuredImageUrl: String? = null
)
