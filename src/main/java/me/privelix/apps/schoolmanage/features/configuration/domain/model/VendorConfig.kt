/*
 * Immutable institution configuration: id and name are required, while the base URL, both brand
 * colors and the logo and featured image URLs default to null.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.model

data class VendorConfig(
    val institutionId: String,
    val institutionName: String,
    val baseUrl: String? = null,
    val brandPrimaryColorHex: String? = null,
    val brandSecondaryColorHex: String? = null,
    val logoUrl: String? = null,
    val featuredImageUrl: String? = null
)
