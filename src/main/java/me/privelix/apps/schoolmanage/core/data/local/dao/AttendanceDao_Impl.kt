/*
 * Runs the attendance DAO's SQL on a Room database through suspend calls and one Flow. Each method
 * prepares its statement inside performSuspending, whose two flags mark the call as read-only or
 * as a write in a transaction, binds arguments from index 1, and closes the statement in a finally
 * block even when reading throws. The list queries share readAttendanceList to turn rows into
 * AttendanceEntity objects, and inserts go through one adapter built in init.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class AttendanceDao_Impl(
  __db: RoomDatabase,
) : AttendanceDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert; its INSERT OR REPLACE is what carries out the
   * REPLACE conflict rule.
   */
  private val __insertAdapterOfAttendanceEntity: EntityInsertAdapter<AttendanceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAttendanceEntity = object : EntityInsertAdapter<AttendanceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `attendance_record` (`id`,`studentId`,`courseId`,`present`,`recordedAt`,`synced`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttendanceEntity) {
        // Positions 1 to 6 follow the column list in createQuery; changing one order without the
        // other would store values in the wrong columns.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.studentId)
        statement.bindText(3, entity.courseId)
        // Booleans are stored as INTEGER 1 or 0.
        val _tmp: Int = if (entity.present) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.recordedAt)
        val _tmp_1: Int = if (entity.synced) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
  }

  /**
   * Flags false, true: a write, run inside a transaction.
   */
  public override suspend fun insert(entity: AttendanceEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfAttendanceEntity.insert(_connection, entity)
  }

  public override suspend fun getUnsynced(): List<AttendanceEntity> {
    val _sql: String = "SELECT * FROM attendance_record WHERE synced = 0"
    // Flags true, false: read-only and without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAttendanceList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByStudentIds(ids: List<String>): List<AttendanceEntity> {
    // One placeholder per id, e.g. three ids give `IN (?,?,?)`.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM attendance_record WHERE studentId IN (")
    val _inputSize: Int = ids.size
    // An empty list adds no placeholder and leaves IN (), which SQLite accepts as an empty set.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL is built on every call because its text depends on the list size.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order, so the nth id fills the nth placeholder; a duplicate id
        // only repeats a value in the set.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        readAttendanceList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSynced(ids: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE attendance_record SET synced = 1 WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Same binding as getByStudentIds; ids that match no row are left untouched.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the UPDATE; it yields no rows, so the return value is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUnsyncedCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM attendance_record WHERE synced = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns one row even on an empty table, e.g. 0 when every record is synced, so
        // the else branch is only a guard.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTotalCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM attendance_record"
    // Counts synced and unsynced rows alike, unlike getUnsyncedCount.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: createFlow runs the block when the Flow is collected and again after writes to
   * the watched tables, so saving one more present record for a course with this code makes it
   * emit the old count plus one.
   */
  public override fun observePresentCountForCourseCode(courseCode: String): Flow<Int> {
    val _sql: String =
        "SELECT COUNT(*) FROM attendance_record a INNER JOIN course c ON a.courseId = c.id WHERE c.code = ? AND a.present = 1"
    // Watches both tables, since the count changes with new records and with course rows.
    return createFlow(__db, false, arrayOf("attendance_record", "course")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, courseCode)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM attendance_record"
    // Deletes every row, synced or not, inside a write transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps every remaining row of a `SELECT *` on attendance_record, by column name.
   */
  private fun readAttendanceList(_stmt: SQLiteStatement): List<AttendanceEntity> {
    // Indexes are looked up by name once, before the loop, so the column order of SELECT * doesn't
    // matter, and a missing column throws.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
    val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
    val _columnIndexOfPresent: Int = getColumnIndexOrThrow(_stmt, "present")
    val _columnIndexOfRecordedAt: Int = getColumnIndexOrThrow(_stmt, "recordedAt")
    val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
    val _result: MutableList<AttendanceEntity> = mutableListOf()
    // step() returns false after the last row, so a query with no matches gives an empty list.
    while (_stmt.step()) {
      val _item: AttendanceEntity
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpStudentId: String
      _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
      val _tmpCourseId: String
      _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
      val _tmpPresent: Boolean
      // Any non-zero INTEGER reads as true, the reverse of the 1 or 0 written in bind.
      _tmpPresent = _stmt.getLong(_columnIndexOfPresent).toInt() != 0
      val _tmpRecordedAt: Long
      _tmpRecordedAt = _stmt.getLong(_columnIndexOfRecordedAt)
      val _tmpSynced: Boolean
      _tmpSynced = _stmt.getLong(_columnIndexOfSynced).toInt() != 0
      _item = AttendanceEntity(_tmpId,_tmpStudentId,_tmpCourseId,_tmpPresent,_tmpRecordedAt,_tmpSynced)
      _result.add(_item)
    }
    return _result
  }

  public companion object {
    /**
     * Empty because every field maps directly to TEXT or INTEGER, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
