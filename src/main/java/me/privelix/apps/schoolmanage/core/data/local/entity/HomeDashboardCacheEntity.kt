package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached Home dashboard counts (exam + staff overview).
 */
@Entity(tableName = "home_dashboard_cache")
data class HomeDashboardCacheEntity(
    @PrimaryKey val id: String = "default",
    val activeExamsCount: Int = 0,
    val staffOnlineCount: Int = 0,
    val updatedAt: Long = 0,
)
