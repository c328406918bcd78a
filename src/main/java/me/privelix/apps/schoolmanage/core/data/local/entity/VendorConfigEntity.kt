/*
 * Room entity storing one row of per-institution configuration, keyed by institutionId.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields except institutionId, institutionName and updatedAt are nullable, so readers must
 * handle absent values.
 */
@Entity(tableName = "vendor_config")
data class VendorConfigEntity(
    @PrimaryKey
    val institutionId: String,
    val institutionName: String,
    val baseUrl: String?,
    val apiKeyEncrypted: String?,
    val brandPrimaryColorHex: String?,
    val brandSecondaryColorHex: String?,
    val logoUrl: String?,
    val featuredImageUrl: String?,
    val updatedAt: Long
)
