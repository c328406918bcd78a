/*
 * Keeps a brand colour record with id "default" unless another id is given.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

data class BrandSettingsEntity(
    val id: String = "default",
    val primaryColorHex: String?,
    val secondaryColorHex: String?,
    val institutionId: String?,
    val updatedAt: Long
)
