package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao

/**
 * DAO for the pending_sync table; it has no queries yet.
 */
@Dao
interface PendingSyncDao
