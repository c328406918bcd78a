/*
 * Runs the schedule DAO's SQL on Room: an INSERT OR REPLACE adapter, two single-row lookups, a
 * lookup by date, and a delete of all rows. Each query prepares its statement inside
 * performSuspending, binds its one argument at index 1, maps the id, name, code, date and
 * downloadedAt columns into a ScheduleEntity, and closes the statement in a finally block. getById
 * and getDownloadedById share that mapping and differ only in the downloadedAt > 0 filter.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class ScheduleDao_Impl(
  __db: RoomDatabase,
) : ScheduleDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insert.
   */
  private val __insertAdapterOfScheduleEntity: EntityInsertAdapter<ScheduleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfScheduleEntity = object : EntityInsertAdapter<ScheduleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `schedule` (`id`,`name`,`code`,`date`,`downloadedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleEntity) {
        // Bind positions 1 to 5 match the column order in createQuery.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.code)
        statement.bindText(4, entity.date)
        // A value of 0 or below hides the row from getDownloadedById, though getById still finds
        // it.
        statement.bindLong(5, entity.downloadedAt)
      }
    }
  }

  /**
   * A write, run inside a transaction.
   */
  public override suspend fun insert(entity: ScheduleEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfScheduleEntity.insert(_connection, entity)
  }

  public override suspend fun getById(id: String): ScheduleEntity? {
    val _sql: String = "SELECT * FROM schedule WHERE id = ? LIMIT 1"
    // Read-only and without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Indexes come from the prepared statement's column names, so they are valid before step()
        // runs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
        // LIMIT 1 allows at most one row; when step() finds none, the result is null.
        val _result: ScheduleEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDownloadedAt: Long
          _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
          _result = ScheduleEntity(_tmpId,_tmpName,_tmpCode,_tmpDate,_tmpDownloadedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDownloadedById(id: String): ScheduleEntity? {
    // A row stored with downloadedAt 0 was never downloaded and reads as null here.
    val _sql: String = "SELECT * FROM schedule WHERE id = ? AND downloadedAt > 0 LIMIT 1"
    // Same mapping as getById, with only the extra filter in the SQL.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
        // Null both for an unknown id and for a known one whose downloadedAt is 0 or below, so
        // callers can't tell the two apart from this result.
        val _result: ScheduleEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDownloadedAt: Long
          _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
          _result = ScheduleEntity(_tmpId,_tmpName,_tmpCode,_tmpDate,_tmpDownloadedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByDate(date: String): List<ScheduleEntity> {
    // The match is exact text equality, so a day written with leading zeros won't match the same
    // day written without them.
    val _sql: String = "SELECT * FROM schedule WHERE date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
        val _result: MutableList<ScheduleEntity> = mutableListOf()
        // Every row with this date is returned, in no order fixed by the query; no match gives an
        // empty list.
        while (_stmt.step()) {
          val _item: ScheduleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDownloadedAt: Long
          _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
          _item = ScheduleEntity(_tmpId,_tmpName,_tmpCode,_tmpDate,_tmpDownloadedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM schedule"
    // Deletes every schedule, downloaded or not, inside a write transaction.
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
     * Empty because the columns are four text values and one long, so no converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
