/*
 * Describes one entry of a vendor list parsed from JSON, with a single brand_color key beside the
 * primary and secondary colour keys, and api_base_url where VendorConfigDto reads base_url.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VendorListItemDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("api_base_url")
    val apiBaseUrl: String? = null,

    @SerializedName("brand_color")
    val brandColor: String? = null,

    @SerializedName("brand_primary_color")
    val brandPrimaryColor: String? = null,

    @SerializedName("brand_secondary_color")
    val brandSecondaryColor: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null,

    @SerializedName("featured_image_url")
    val featuredImageUrl: String? = null
)
