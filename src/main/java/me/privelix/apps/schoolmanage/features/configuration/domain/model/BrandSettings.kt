/*
 * Immutable value holding optional primary and secondary color strings and an institution id; only
 * id is non-null.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.model

data class BrandSettings(
    val id: String = "default",
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val institutionId: String? = null
)
