package me.privelix.apps.schoolmanage.features.configuration.data.repository

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorListItem

/**
 * apiKey and updatedAt are not carried into the domain model.
 */
private fun VendorConfigEntity.toDomain() = VendorConfig(
    institutionId = institutionId,
    institutionName = institutionName,
    baseUrl = baseUrl,
    brandPrimaryColorHex = brandPrimaryColorHex,
    brandSecondaryColorHex = brandSecondaryColorHex,
    logoUrl = logoUrl,
    featuredImageUrl = featuredImageUrl
)

/**
 * VendorConfig has no api key, so every entity built here has apiKey null; updatedAt is stamped at
 * conversion time.
 */
private fun VendorConfig.toEntity() = VendorConfigEntity(
    institutionId = institutionId,
    institutionName = institutionName,
    baseUrl = baseUrl,
    apiKey = null,
    brandPrimaryColorHex = brandPrimaryColorHex,
    brandSecondaryColorHex = brandSecondaryColorHex,
    logoUrl = logoUrl,
    featuredImageUrl = featuredImageUrl,
    updatedAt = System.currentTimeMillis()
)

private fun BrandSettingsEntity.toDomain() = BrandSettings(
    id = id,
    primaryColorHex = primaryColorHex,
    secondaryColorHex = secondaryColorHex,
    institutionId = institutionId
)

/**
 * updatedAt is stamped with the current time on each conversion.
 */
private fun BrandSettings.toEntity() = BrandSettingsEntity(
    id = id,
    primaryColorHex = primaryColorHex,
    secondaryColorHex = secondaryColorHex,
    institutionId = institutionId,
    updatedAt = System.currentTimeMillis()
)

/**
 * Parse vendor list from an API response.
 * Expected: array of vendor objects or JSON like { "data": [ ... ] } or { "vendors": [ ... ] }.
 * Fields per item: id, name, api_base_url (or base_url), brand_color, brand_primary_color (or brand_color),
 * brand_secondary_color, logo_url, featured_image_url. Items with a blank id or name are skipped.
 */
internal fun parseVendorList(json: JsonElement): List<VendorListItem> {
    val array: JsonArray? = when {
        json.isJsonArray -> json.asJsonArray
        json.isJsonObject -> {
            val obj = json.asJsonObject
            when {
                // "data" is checked first, so it wins when both keys hold arrays; a non-array
                // value falls through.
                obj.has("data") && obj.get("data").isJsonArray -> obj.getAsJsonArray("data")
                obj.has("vendors") && obj.get("vendors").isJsonArray -> obj.getAsJsonArray("vendors")
                else -> null
            }
        }
        else -> null
    }
    // Unrecognised shapes give an empty list rather than an error.
    if (array == null) return emptyList()
    return array.mapNotNull { el ->
        if (!el.isJsonObject) return@mapNotNull null
        val o = el.asJsonObject
        // Missing id or name become "", which the takeIf below rejects along with whitespace-only
        // values.
        VendorListItem(
            id = o.stringOrNull("id") ?: "",
            name = o.stringOrNull("name") ?: "",
            apiBaseUrl = o.stringOrNull("api_base_url") ?: o.stringOrNull("base_url"),
            brandColor = o.stringOrNull("brand_color"),
            brandPrimaryColor = o.stringOrNull("brand_primary_color") ?: o.stringOrNull("brand_color"),
            brandSecondaryColor = o.stringOrNull("brand_secondary_color"),
            logoUrl = o.stringOrNull("logo_url"),
            featuredImageUrl = o.stringOrNull("featured_image_url")
        ).takeIf { it.id.isNotBlank() && it.name.isNotBlank() }
    }
}

private fun JsonObject.stringOrNull(key: String): String? {
    if (!has(key)) return null
    val v = get(key)
    if (v == null || v.isJsonNull) return null
    // Numbers and booleans come back as text; an object value makes asString throw, failing the
    // whole parse.
    return v.asString
}
