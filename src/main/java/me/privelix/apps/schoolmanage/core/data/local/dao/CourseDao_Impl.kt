/*
 * Implements CourseDao by running SQL against the course table through the RoomDatabase it is
 * given. Writes go through one shared insert adapter or a prepared DELETE, and each runs inside a
 * write transaction. Reads run read-only and turn each result row into a CourseEntity, using
 * column indexes looked up by name. Every query prepares its statement on the connection Room
 * supplies and closes it in a finally block. The Flow variant registers the course table, so its
 * query runs again after writes to that table.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class CourseDao_Impl(
  __db: RoomDatabase,
) : CourseDao {
  private val __db: RoomDatabase

  /**
   * Both insert and insertAll use this adapter; it is built once in init, so they share the same
   * SQL and binding rules.
   */
  private val __insertAdapterOfCourseEntity: EntityInsertAdapter<CourseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCourseEntity = object : EntityInsertAdapter<CourseEntity>() {
      // OR REPLACE means a new row that clashes with an existing row on a unique or primary key
      // deletes that row first, so inserting a course again overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `course` (`id`,`scheduleId`,`name`,`code`,`timeRange`,`studentCount`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above, so id binds to 1 and
      // studentCount to 6; studentCount is widened to Long because SQLite stores integers as
      // 64-bit values.
      protected override fun bind(statement: SQLiteStatement, entity: CourseEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.scheduleId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.code)
        statement.bindText(5, entity.timeRange)
        statement.bindLong(6, entity.studentCount.toLong())
      }
    }
  }

  /**
   * The flags run the insert as a write inside a transaction.
   */
  public override suspend fun insert(entity: CourseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCourseEntity.insert(_connection, entity)
  }

  /**
   * The whole list is written in one transaction, so if any row fails, the earlier rows from the
   * same call are rolled back; an empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<CourseEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCourseEntity.insert(_connection, entities)
  }

  /**
   * Runs read-only without a transaction. Rows are sorted by timeRange as text, so order follows
   * string comparison, for example "08:00" before "13:30".
   */
  public override suspend fun getByScheduleId(scheduleId: String): List<CourseEntity> {
    val _sql: String = "SELECT * FROM course WHERE scheduleId = ? ORDER BY timeRange"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, scheduleId)
        // Indexes are looked up by name once, before the loop, so a missing column throws here
        // rather than while rows are read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfTimeRange: Int = getColumnIndexOrThrow(_stmt, "timeRange")
        val _columnIndexOfStudentCount: Int = getColumnIndexOrThrow(_stmt, "studentCount")
        val _result: MutableList<CourseEntity> = mutableListOf()
        // step returns false once the rows run out, so no match gives an empty list rather than
        // null.
        while (_stmt.step()) {
          val _item: CourseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScheduleId: String
          _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpTimeRange: String
          _tmpTimeRange = _stmt.getText(_columnIndexOfTimeRange)
          val _tmpStudentCount: Int
          // studentCount is read as a 64-bit value and narrowed to Int to match the entity field.
          _tmpStudentCount = _stmt.getLong(_columnIndexOfStudentCount).toInt()
          _item = CourseEntity(_tmpId,_tmpScheduleId,_tmpName,_tmpCode,_tmpTimeRange,_tmpStudentCount)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun getByScheduleIdFlow(scheduleId: String): Flow<List<CourseEntity>> {
    val _sql: String = "SELECT * FROM course WHERE scheduleId = ? ORDER BY timeRange"
    // Naming the course table lets Room run this block again and emit a fresh list after any write
    // to that table; the false flag runs each query without a transaction.
    return createFlow(__db, false, arrayOf("course")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, scheduleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfTimeRange: Int = getColumnIndexOrThrow(_stmt, "timeRange")
        val _columnIndexOfStudentCount: Int = getColumnIndexOrThrow(_stmt, "studentCount")
        val _result: MutableList<CourseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CourseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScheduleId: String
          _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpTimeRange: String
          _tmpTimeRange = _stmt.getText(_columnIndexOfTimeRange)
          val _tmpStudentCount: Int
          _tmpStudentCount = _stmt.getLong(_columnIndexOfStudentCount).toInt()
          _item = CourseEntity(_tmpId,_tmpScheduleId,_tmpName,_tmpCode,_tmpTimeRange,_tmpStudentCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): CourseEntity? {
    val _sql: String = "SELECT * FROM course WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScheduleId: Int = getColumnIndexOrThrow(_stmt, "scheduleId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfTimeRange: Int = getColumnIndexOrThrow(_stmt, "timeRange")
        val _columnIndexOfStudentCount: Int = getColumnIndexOrThrow(_stmt, "studentCount")
        // LIMIT 1 means at most one step is needed; if step finds no row, the result is null.
        val _result: CourseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScheduleId: String
          _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpTimeRange: String
          _tmpTimeRange = _stmt.getText(_columnIndexOfTimeRange)
          val _tmpStudentCount: Int
          _tmpStudentCount = _stmt.getLong(_columnIndexOfStudentCount).toInt()
          _result = CourseEntity(_tmpId,_tmpScheduleId,_tmpName,_tmpCode,_tmpTimeRange,_tmpStudentCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDistinctCodes(): List<String> {
    // DISTINCT drops repeated codes, so two courses sharing code "A1" give one entry; codes are
    // sorted ascending as text.
    val _sql: String = "SELECT DISTINCT code FROM course ORDER BY code"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Only one column is selected, so index 0 is the code.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getIdsByCode(code: String): List<String> {
    // There is no ORDER BY, so the ids come back in whatever order SQLite returns them.
    val _sql: String = "SELECT id FROM course WHERE code = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, code)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByScheduleId(scheduleId: String): Unit {
    val _sql: String = "DELETE FROM course WHERE scheduleId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, scheduleId)
        // A single step runs the DELETE; if nothing matches, no rows change and no error is
        // raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM course"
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
     * The list is empty because every column maps directly to text or integer, with no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
