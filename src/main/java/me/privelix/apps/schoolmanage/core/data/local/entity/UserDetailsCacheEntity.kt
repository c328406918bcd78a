/*
 * Room entity caching one row of a user's profile details, keyed by userId.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is a non-null String except the Long cachedAt.
 */
@Entity(tableName = "user_details_cache")
data class UserDetailsCacheEntity(
    @PrimaryKey
    val userId: String,
    val username: String,
    val displayName: String,
    val email: String,
    val title: String,
    val institutionName: String,
    val academicYear: String,
    val imageUrl: String,
    val cachedAt: Long
)
