/*
 * Holds the database for the pending_sync DAO, which declares no queries, so the class only keeps
 * the database it is given.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
public class PendingSyncDao_Impl(
  __db: RoomDatabase,
) : PendingSyncDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
