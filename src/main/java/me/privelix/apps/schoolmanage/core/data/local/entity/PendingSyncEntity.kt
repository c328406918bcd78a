/*
 * Defines the Room table pending_sync, which queues typed, optional payloads with their creation
 * time.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id on insert when it is left at 0.
 */
@Entity(tableName = "pending_sync")
data class PendingSyncEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val payload: String?,
    val createdAt: Long
)
