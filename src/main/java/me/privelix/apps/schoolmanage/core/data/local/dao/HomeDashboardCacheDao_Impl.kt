/*
 * Room DAO implementation for the home_dashboard_cache table, following the same pattern as the
 * other cache DAOs. An insert adapter built once in init binds an entity's id, two counters and
 * updatedAt into an INSERT OR REPLACE statement. getById reads the row back by column name. All
 * three methods go through performSuspending on the shared database handle: writes run in a
 * transaction, and the lookup runs read-only.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.`data`.local.entity.HomeDashboardCacheEntity

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class HomeDashboardCacheDao_Impl(
  __db: RoomDatabase,
) : HomeDashboardCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHomeDashboardCacheEntity:
      EntityInsertAdapter<HomeDashboardCacheEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfHomeDashboardCacheEntity = object :
        EntityInsertAdapter<HomeDashboardCacheEntity>() {
      // The four placeholders match the column order used by the bind indices 1 to 4; a unique-key
      // clash replaces the existing row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `home_dashboard_cache` (`id`,`activeExamsCount`,`staffOnlineCount`,`updatedAt`) VALUES (?,?,?,?)"

      // All four fields are non-null, so there are no null branches. The Int counters are widened
      // to Long for bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: HomeDashboardCacheEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.activeExamsCount.toLong())
        statement.bindLong(3, entity.staffOnlineCount.toLong())
        statement.bindLong(4, entity.updatedAt)
      }
    }
  }

  /**
   * Writable connection in a transaction, as requested by the arguments false and true.
   */
  public override suspend fun insert(entity: HomeDashboardCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHomeDashboardCacheEntity.insert(_connection, entity)
  }

  /**
   * The default id is declared on the interface; whatever id arrives here is bound as text into
   * the single placeholder.
   */
  public override suspend fun getById(id: String): HomeDashboardCacheEntity? {
    val _sql: String = "SELECT * FROM home_dashboard_cache WHERE id = ? LIMIT 1"
    // Read-only connection with no transaction, for one SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are found by name and getColumnIndexOrThrow fails fast if one is missing. Each
        // counter is read as Long and narrowed with toInt.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActiveExamsCount: Int = getColumnIndexOrThrow(_stmt, "activeExamsCount")
        val _columnIndexOfStaffOnlineCount: Int = getColumnIndexOrThrow(_stmt, "staffOnlineCount")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: HomeDashboardCacheEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpActiveExamsCount: Int
          _tmpActiveExamsCount = _stmt.getLong(_columnIndexOfActiveExamsCount).toInt()
          val _tmpStaffOnlineCount: Int
          _tmpStaffOnlineCount = _stmt.getLong(_columnIndexOfStaffOnlineCount).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = HomeDashboardCacheEntity(id = _tmpId, activeExamsCount = _tmpActiveExamsCount,
              staffOnlineCount = _tmpStaffOnlineCount, updatedAt = _tmpUpdatedAt)
        } else {
          // step() returned false, so no row has this id and null is returned.
          _result = null
        }
        _result
      } finally {
        // Closes the statement whether the read succeeds or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM home_dashboard_cache"
    // Clears the table in a write transaction. A later getById returns null until insert writes a
    // row again.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed, because every field is a plain String, Int or Long column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
