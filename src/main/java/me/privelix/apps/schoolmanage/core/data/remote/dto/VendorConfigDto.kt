package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig

data class VendorConfigDto(

    @SerializedName("institution_id")
    val institutionId: String,

    @SerializedName("institution_name")
    val institutionName: String,

    @SerializedName("base_url")
    val baseUrl: String? = null,

    @SerializedName("brand_primary_color")
    val brandPrimaryColorHex: String? = null,

    @SerializedName("brand_secondary_color")
    val brandSecondaryColorHex: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null,

    @SerializedName("featured_image_url")
    val featuredImageUrl: String? = null
) {
    /**
     * Arguments are positional and all Strings, so reordering either this list or VendorConfig's
     * constructor would still compile but swap values.
     */
    fun toDomain(): VendorConfig = VendorConfig(
        institutionId,
        institutionName,
        baseUrl,
        brandPrimaryColorHex,
        brandSecondaryColorHex,
        logoUrl,
        featuredImageUrl
    )
}
