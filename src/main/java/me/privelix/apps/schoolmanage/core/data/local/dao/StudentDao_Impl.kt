/*
 * Implements the student data-access interface on a Room database backed by the `schedule_student`
 * table. Single-row and list inserts share one insert adapter that binds an entity's five fields
 * in column order. Each read prepares a statement, binds its arguments in placeholder order, looks
 * up result columns by name and maps every row into a `StudentEntity`. One-shot calls run inside
 * `performSuspending`, and the two `Flow` methods use `createFlow` with the tables whose changes
 * re-run the query. Search queries share one filter clause, and each paginated list has a count
 * query with the same filter so callers can size the pages.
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
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class StudentDao_Impl(
  private val db: RoomDatabase,
) : StudentDao {
  /**
   * Shared by `insert` and `insertAll`, so both methods write rows with the same SQL and the same
   * binding rules.
   */
  private val insertAdapterOfStudentEntity: EntityInsertAdapter<StudentEntity> = object :
      EntityInsertAdapter<StudentEntity>() {
    // `OR REPLACE` means that a new row conflicting with an existing row on a primary or unique
    // key deletes the old row and inserts the new one, instead of failing the insert.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `schedule_student` (`id`,`courseId`,`name`,`registrationNumber`,`photoUrl`) VALUES (?,?,?,?,?)"

    // Bind positions 1 to 5 must follow the column order in the INSERT text above; reordering
    // either one alone writes values into the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: StudentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.courseId)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.registrationNumber)
      // `photoUrl` is the only nullable field, so it needs an explicit `bindNull` branch; the
      // other four fields are always bound as text.
      val _tmpPhotoUrl: String? = entity.photoUrl
      if (_tmpPhotoUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPhotoUrl)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (`isReadOnly` false, `inTransaction` true).
   */
  public override suspend fun insert(entity: StudentEntity): Unit = performSuspending(db, false,
      true) { _connection ->
    insertAdapterOfStudentEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted within one transaction, so an exception partway through rolls back
   * the rows inserted before it. An empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<StudentEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapterOfStudentEntity.insert(_connection, entities)
  }

  /**
   * Read-only and without a transaction. Returns every student of the course sorted by `name`, or
   * an empty list when the course has none.
   */
  public override suspend fun getByCourseId(courseId: String): List<StudentEntity> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM schedule_student WHERE courseId = ? ORDER BY name"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, courseId)
      // Column indexes are resolved by name once before the row loop, and the lookup throws if a
      // column is missing from the result, for example after a schema change.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _result: MutableList<StudentEntity> = mutableListOf()
      // `step()` moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRegistrationNumber: String
        _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        _item = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The query runs again whenever `schedule_student` changes, and each run emits a newly built
   * list. A change to any course's students also triggers a re-run, not only changes to this
   * course.
   */
  public override fun getByCourseIdFlow(courseId: String): Flow<List<StudentEntity>> {
    val _sql: String = "SELECT * FROM schedule_student WHERE courseId = ? ORDER BY name"
    return createFlow(db, false, arrayOf("schedule_student")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, courseId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _result: MutableList<StudentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StudentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRegistrationNumber: String
          _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          _item = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * `LIMIT 1` stops after the first match. A null result means that no row has this id.
   */
  public override suspend fun getById(id: String): StudentEntity? = performSuspending(db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM schedule_student WHERE id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _result: StudentEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRegistrationNumber: String
        _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        _result = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * If several rows share a registration number, one of them is returned. No `ORDER BY` is given,
   * so which row comes back is not defined.
   */
  public override suspend fun getByRegistrationNumber(regNumber: String): StudentEntity? =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM schedule_student WHERE registrationNumber = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, regNumber)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _result: StudentEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRegistrationNumber: String
        _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        _result = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * An empty `search` matches every row through the `? = ''` test. Otherwise a row matches when
   * `name` or `registrationNumber` contains the text. SQLite's `LIKE` ignores ASCII case, and any
   * `%` or `_` in `search` act as wildcards. Example: search "ana", limit 20, offset 40 returns
   * matches 41 to 60 in name order.
   */
  public override suspend fun getAllPaginated(
    search: String,
    limit: Int,
    offset: Int,
  ): List<StudentEntity> = performSuspending(db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM schedule_student WHERE (? = '' OR name LIKE '%' || ? || '%' OR registrationNumber LIKE '%' || ? || '%') ORDER BY name LIMIT ? OFFSET ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The SQL has three separate placeholders for the search value, so the same string is bound
      // at positions 1, 2 and 3.
      _stmt.bindText(_argIndex, search)
      _argIndex = 2
      _stmt.bindText(_argIndex, search)
      _argIndex = 3
      _stmt.bindText(_argIndex, search)
      _argIndex = 4
      // In SQLite a negative LIMIT removes the row cap, and an offset past the last match gives an
      // empty list.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 5
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _result: MutableList<StudentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRegistrationNumber: String
        _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        _item = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Uses the same filter as `getAllPaginated` but has no ordering or paging, so it returns the
   * total number of matches. Example: 45 matches with limit 20 give pages at offsets 0, 20 and 40.
   */
  public override suspend fun countAll(search: String): Int = performSuspending(db, true, false) {
      _connection ->
    val _sql: String =
        "SELECT COUNT(*) FROM schedule_student WHERE (? = '' OR name LIKE '%' || ? || '%' OR registrationNumber LIKE '%' || ? || '%')"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, search)
      _argIndex = 2
      _stmt.bindText(_argIndex, search)
      _argIndex = 3
      _stmt.bindText(_argIndex, search)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // `COUNT(*)` is read as a long and narrowed to `Int`.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // An aggregate `COUNT(*)` always yields one row, so this branch only runs if `step()`
        // produces no row.
        _result = 0
      }
      _result
    }
  }

  /**
   * Six parameters in total: `courseId` at 1, the search value at 2, 3 and 4, `limit` at 5 and
   * `offset` at 6. Any change to the placeholders in the SQL must move these indexes with it.
   */
  public override suspend fun getByCourseIdPaginated(
    courseId: String,
    search: String,
    limit: Int,
    offset: Int,
  ): List<StudentEntity> = performSuspending(db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM schedule_student WHERE courseId = ? AND (? = '' OR name LIKE '%' || ? || '%' OR registrationNumber LIKE '%' || ? || '%') ORDER BY name LIMIT ? OFFSET ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, courseId)
      _argIndex = 2
      _stmt.bindText(_argIndex, search)
      _argIndex = 3
      _stmt.bindText(_argIndex, search)
      _argIndex = 4
      _stmt.bindText(_argIndex, search)
      _argIndex = 5
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
      val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
      val _result: MutableList<StudentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpRegistrationNumber: String
        _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
        val _tmpPhotoUrl: String?
        if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null
        } else {
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
        }
        _item = StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Count counterpart of `getByCourseIdPaginated` with the same course and search filter. The
   * argument positions are identical, apart from the missing limit and offset.
   */
  public override suspend fun countByCourseId(courseId: String, search: String): Int =
      performSuspending(db, true, false) { _connection ->
    val _sql: String =
        "SELECT COUNT(*) FROM schedule_student WHERE courseId = ? AND (? = '' OR name LIKE '%' || ? || '%' OR registrationNumber LIKE '%' || ? || '%')"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, courseId)
      _argIndex = 2
      _stmt.bindText(_argIndex, search)
      _argIndex = 3
      _stmt.bindText(_argIndex, search)
      _argIndex = 4
      _stmt.bindText(_argIndex, search)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * The SQL is built on each call because the number of `IN` placeholders depends on the list
   * size. The string is built before entering `performSuspending`, and the same `_inputSize` then
   * sets the offsets of every later argument.
   */
  public override suspend fun getByCourseIdsPaginated(
    courseIds: List<String>,
    search: String,
    limit: Int,
    offset: Int,
  ): List<StudentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM schedule_student WHERE courseId IN (")
    val _inputSize: Int = courseIds.size
    // Appends `_inputSize` comma-separated `?` markers. With an empty list the clause becomes `IN
    // ()`, which SQLite treats as matching nothing, so the result is an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = '' OR name LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' OR registrationNumber LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%') ORDER BY name LIMIT ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OFFSET ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Course ids take positions 1 to n, in list order.
        for (_item: String in courseIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The fixed arguments come after the ids. Example: with 3 ids, the search value goes to
        // positions 4, 5 and 6, `limit` to 7 and `offset` to 8.
        var _argIndex_1: Int = _inputSize + 1
        _stmt.bindText(_argIndex_1, search)
        _argIndex_1 = _inputSize + 2
        _stmt.bindText(_argIndex_1, search)
        _argIndex_1 = _inputSize + 3
        _stmt.bindText(_argIndex_1, search)
        _argIndex_1 = _inputSize + 4
        _stmt.bindLong(_argIndex_1, limit.toLong())
        _argIndex_1 = _inputSize + 5
        _stmt.bindLong(_argIndex_1, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt,
            "registrationNumber")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _result: MutableList<StudentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: StudentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRegistrationNumber: String
          _tmpRegistrationNumber = _stmt.getText(_columnIndexOfRegistrationNumber)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          _item_1 =
              StudentEntity(_tmpId,_tmpCourseId,_tmpName,_tmpRegistrationNumber,_tmpPhotoUrl)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Count counterpart of `getByCourseIdsPaginated`, built the same way, with the search value at
   * positions n+1 to n+3 and no paging.
   */
  public override suspend fun countByCourseIds(courseIds: List<String>, search: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM schedule_student WHERE courseId IN (")
    val _inputSize: Int = courseIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = '' OR name LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' OR registrationNumber LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%')")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: String in courseIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        var _argIndex_1: Int = _inputSize + 1
        _stmt.bindText(_argIndex_1, search)
        _argIndex_1 = _inputSize + 2
        _stmt.bindText(_argIndex_1, search)
        _argIndex_1 = _inputSize + 3
        _stmt.bindText(_argIndex_1, search)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Counts students whose course row has the given `code`, through an inner join on `courseId`.
   * Students without a matching course row are not counted. If several course rows share the code,
   * students of all of them are counted.
   */
  public override fun observeStudentCountForCourseCode(courseCode: String): Flow<Int> {
    // `trimMargin` strips the `|` prefixes. The leftover blank lines and indentation do not change
    // the SQL.
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM schedule_student s
        |        INNER JOIN course c ON s.courseId = c.id
        |        WHERE c.code = ?
        |        
        """.trimMargin()
    // Both joined tables are listed, so a change to either a student or a course re-runs the count
    // and emits a new value.
    return createFlow(db, false, arrayOf("schedule_student", "course")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, courseCode)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Writable and run in a transaction. The single `step()` executes the DELETE. A course with no
   * students is a no-op.
   */
  public override suspend fun deleteByCourseId(courseId: String): Unit = performSuspending(db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM schedule_student WHERE courseId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, courseId)
      _stmt.step()
    }
  }

  /**
   * Deletes every row of `schedule_student` and leaves the table itself in place.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM schedule_student"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because none of the mapped columns needs a type converter; every field
     * is read and written as plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
