/*
 * Room DAO implementation that stores and reads cached exam invigilation values in the
 * exam_invigilation_cache table. Writes go from an entity through the insert adapter built in
 * init, which binds its fields into one INSERT OR REPLACE statement. getById goes the other way:
 * it reads columns by name and rebuilds the entity. Every method runs through performSuspending on
 * the same RoomDatabase. Writes use a writable connection inside a transaction, and the read uses
 * a read-only connection without one. After deleteAll, getById returns null for every id.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.`data`.local.entity.ExamInvigilationCacheEntity

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class ExamInvigilationCacheDao_Impl(
  __db: RoomDatabase,
) : ExamInvigilationCacheDao {
  /**
   * Database handle shared by all three operations; set once in init and passed to every
   * performSuspending call.
   */
  private val __db: RoomDatabase

  /**
   * Reusable insert adapter; it is created once in init so each insert call only binds values
   * instead of rebuilding the adapter.
   */
  private val __insertAdapterOfExamInvigilationCacheEntity:
      EntityInsertAdapter<ExamInvigilationCacheEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfExamInvigilationCacheEntity = object :
        EntityInsertAdapter<ExamInvigilationCacheEntity>() {
      // The column list and the fifteen placeholders must stay in the same order as the bind
      // indices below; adding a column means shifting both together. On a unique-constraint clash,
      // SQLite deletes the old row and writes the new one, so insert also acts as an update.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `exam_invigilation_cache` (`id`,`venueDisplayText`,`examDate`,`activeExamName`,`activeExamCourseCode`,`activeExamStatus`,`activeExamStartTime`,`activeExamRemainingTime`,`attendancePresent`,`attendanceTotal`,`attendancePendingVerification`,`pendingSyncRecords`,`hasNotifications`,`isSystemOnline`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity into the 1-based placeholders: the non-null text fields use bindText
      // directly, and the nullable text fields branch to bindNull.
      protected override fun bind(statement: SQLiteStatement, entity: ExamInvigilationCacheEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.venueDisplayText)
        statement.bindText(3, entity.examDate)
        // Columns 4 to 8 are nullable, so each is checked and written as SQL NULL when absent;
        // passing null to bindText is avoided this way.
        val _tmpActiveExamName: String? = entity.activeExamName
        if (_tmpActiveExamName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpActiveExamName)
        }
        val _tmpActiveExamCourseCode: String? = entity.activeExamCourseCode
        if (_tmpActiveExamCourseCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpActiveExamCourseCode)
        }
        val _tmpActiveExamStatus: String? = entity.activeExamStatus
        if (_tmpActiveExamStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpActiveExamStatus)
        }
        val _tmpActiveExamStartTime: String? = entity.activeExamStartTime
        if (_tmpActiveExamStartTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpActiveExamStartTime)
        }
        val _tmpActiveExamRemainingTime: String? = entity.activeExamRemainingTime
        if (_tmpActiveExamRemainingTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpActiveExamRemainingTime)
        }
        // The Int counters are widened to Long because SQLiteStatement binds integers only as
        // 64-bit values.
        statement.bindLong(9, entity.attendancePresent.toLong())
        statement.bindLong(10, entity.attendanceTotal.toLong())
        statement.bindLong(11, entity.attendancePendingVerification.toLong())
        statement.bindLong(12, entity.pendingSyncRecords.toLong())
        // Booleans are stored as integers: true becomes 1 and false becomes 0, so hasNotifications
        // = true puts 1 into placeholder 13.
        val _tmp: Int = if (entity.hasNotifications) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSystemOnline) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        // updatedAt is already a Long and is bound unchanged.
        statement.bindLong(15, entity.updatedAt)
      }
    }
  }

  /**
   * Arguments false and true ask for a writable connection and a transaction, so the insert is
   * applied as one unit.
   */
  public override suspend fun insert(entity: ExamInvigilationCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExamInvigilationCacheEntity.insert(_connection, entity)
  }

  /**
   * Returns the row whose id matches, or null when no row matches; LIMIT 1 caps the result at one
   * row.
   */
  public override suspend fun getById(id: String): ExamInvigilationCacheEntity? {
    val _sql: String = "SELECT * FROM exam_invigilation_cache WHERE id = ? LIMIT 1"
    // The arguments true and false request a read-only connection with no transaction, since this
    // is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name because SELECT * does not fix the order in this
        // code. getColumnIndexOrThrow throws if a column is missing from the result, which stops a
        // schema mismatch before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVenueDisplayText: Int = getColumnIndexOrThrow(_stmt, "venueDisplayText")
        val _columnIndexOfExamDate: Int = getColumnIndexOrThrow(_stmt, "examDate")
        val _columnIndexOfActiveExamName: Int = getColumnIndexOrThrow(_stmt, "activeExamName")
        val _columnIndexOfActiveExamCourseCode: Int = getColumnIndexOrThrow(_stmt,
            "activeExamCourseCode")
        val _columnIndexOfActiveExamStatus: Int = getColumnIndexOrThrow(_stmt, "activeExamStatus")
        val _columnIndexOfActiveExamStartTime: Int = getColumnIndexOrThrow(_stmt,
            "activeExamStartTime")
        val _columnIndexOfActiveExamRemainingTime: Int = getColumnIndexOrThrow(_stmt,
            "activeExamRemainingTime")
        val _columnIndexOfAttendancePresent: Int = getColumnIndexOrThrow(_stmt, "attendancePresent")
        val _columnIndexOfAttendanceTotal: Int = getColumnIndexOrThrow(_stmt, "attendanceTotal")
        val _columnIndexOfAttendancePendingVerification: Int = getColumnIndexOrThrow(_stmt,
            "attendancePendingVerification")
        val _columnIndexOfPendingSyncRecords: Int = getColumnIndexOrThrow(_stmt,
            "pendingSyncRecords")
        val _columnIndexOfHasNotifications: Int = getColumnIndexOrThrow(_stmt, "hasNotifications")
        val _columnIndexOfIsSystemOnline: Int = getColumnIndexOrThrow(_stmt, "isSystemOnline")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Left unassigned until step() reports whether a row exists; both branches assign it
        // exactly once.
        val _result: ExamInvigilationCacheEntity?
        if (_stmt.step()) {
          // The id, venueDisplayText and examDate columns are read without a null check, matching
          // the non-null bind in the adapter.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVenueDisplayText: String
          _tmpVenueDisplayText = _stmt.getText(_columnIndexOfVenueDisplayText)
          val _tmpExamDate: String
          _tmpExamDate = _stmt.getText(_columnIndexOfExamDate)
          // Each nullable column is tested with isNull first, so a stored NULL comes back as
          // Kotlin null rather than as text.
          val _tmpActiveExamName: String?
          if (_stmt.isNull(_columnIndexOfActiveExamName)) {
            _tmpActiveExamName = null
          } else {
            _tmpActiveExamName = _stmt.getText(_columnIndexOfActiveExamName)
          }
          val _tmpActiveExamCourseCode: String?
          if (_stmt.isNull(_columnIndexOfActiveExamCourseCode)) {
            _tmpActiveExamCourseCode = null
          } else {
            _tmpActiveExamCourseCode = _stmt.getText(_columnIndexOfActiveExamCourseCode)
          }
          val _tmpActiveExamStatus: String?
          if (_stmt.isNull(_columnIndexOfActiveExamStatus)) {
            _tmpActiveExamStatus = null
          } else {
            _tmpActiveExamStatus = _stmt.getText(_columnIndexOfActiveExamStatus)
          }
          val _tmpActiveExamStartTime: String?
          if (_stmt.isNull(_columnIndexOfActiveExamStartTime)) {
            _tmpActiveExamStartTime = null
          } else {
            _tmpActiveExamStartTime = _stmt.getText(_columnIndexOfActiveExamStartTime)
          }
          val _tmpActiveExamRemainingTime: String?
          if (_stmt.isNull(_columnIndexOfActiveExamRemainingTime)) {
            _tmpActiveExamRemainingTime = null
          } else {
            _tmpActiveExamRemainingTime = _stmt.getText(_columnIndexOfActiveExamRemainingTime)
          }
          // Integer columns come back as Long and are narrowed with toInt to fit the entity's Int
          // fields.
          val _tmpAttendancePresent: Int
          _tmpAttendancePresent = _stmt.getLong(_columnIndexOfAttendancePresent).toInt()
          val _tmpAttendanceTotal: Int
          _tmpAttendanceTotal = _stmt.getLong(_columnIndexOfAttendanceTotal).toInt()
          val _tmpAttendancePendingVerification: Int
          _tmpAttendancePendingVerification =
              _stmt.getLong(_columnIndexOfAttendancePendingVerification).toInt()
          val _tmpPendingSyncRecords: Int
          _tmpPendingSyncRecords = _stmt.getLong(_columnIndexOfPendingSyncRecords).toInt()
          // Any non-zero stored value reads as true: a stored 1 gives true, 0 gives false, and 2
          // would also give true.
          val _tmpHasNotifications: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasNotifications).toInt()
          _tmpHasNotifications = _tmp != 0
          val _tmpIsSystemOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSystemOnline).toInt()
          _tmpIsSystemOnline = _tmp_1 != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = ExamInvigilationCacheEntity(id = _tmpId,
              venueDisplayText = _tmpVenueDisplayText, examDate = _tmpExamDate, activeExamName =
              _tmpActiveExamName, activeExamCourseCode = _tmpActiveExamCourseCode,
              activeExamStatus = _tmpActiveExamStatus, activeExamStartTime =
              _tmpActiveExamStartTime, activeExamRemainingTime = _tmpActiveExamRemainingTime,
              attendancePresent = _tmpAttendancePresent, attendanceTotal = _tmpAttendanceTotal,
              attendancePendingVerification = _tmpAttendancePendingVerification,
              pendingSyncRecords = _tmpPendingSyncRecords, hasNotifications = _tmpHasNotifications,
              isSystemOnline = _tmpIsSystemOnline, updatedAt = _tmpUpdatedAt)
        } else {
          // No matching row: step() returned false, so the caller receives null rather than an
          // exception.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in the table, in a write transaction like insert.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM exam_invigilation_cache"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; it produces no result rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every entity field maps directly to a SQLite text or integer type, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
