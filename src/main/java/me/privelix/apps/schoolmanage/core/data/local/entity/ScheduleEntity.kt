/*
 * Defines the Room table schedules, keyed by id, where date defaults to empty and downloadedAt to
 * 0.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schedules")
data class ScheduleEntity(
    @PrimaryKey val id: String,
    val name: String,
    val code: String,
    val date: String = "",
    val downloadedAt: Long = 0L
)
