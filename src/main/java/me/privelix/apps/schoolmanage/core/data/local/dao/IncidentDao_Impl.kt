package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
class IncidentDao_Impl(
  __db: RoomDatabase,
) : IncidentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfIncidentEntity: EntityInsertAdapter<IncidentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIncidentEntity = object : EntityInsertAdapter<IncidentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `incident` (`id`,`studentId`,`studentName`,`studentRegistrationNumber`,`studentImageUrl`,`courseId`,`courseCode`,`description`,`incidentType`,`severity`,`status`,`recordedAtMillis`,`synced`,`venue`,`seat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IncidentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.studentId)
        statement.bindText(3, entity.studentName)
        statement.bindText(4, entity.studentRegistrationNumber)
        statement.bindText(5, entity.studentImageUrl)
        val _tmpcourseId: String? = entity.courseId
        if (_tmpcourseId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpcourseId)
        }
        val _tmpcourseCode: String? = entity.courseCode
        if (_tmpcourseCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpcourseCode)
        }
        statement.bindText(8, entity.description)
        statement.bindText(9, entity.incidentType)
        statement.bindText(10, entity.severity)
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.recordedAtMillis)
        val _tmp: Int = if (entity.synced) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindText(14, entity.venue)
        statement.bindText(15, entity.seat)
      }
    }
  }

  public override suspend fun insert(entity: IncidentEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfIncidentEntity.insert(_connection, entity)
  }

  public override suspend fun getAll(): List<IncidentEntity> {
    val _sql: String = "SELECT * FROM incident ORDER BY recordedAtMillis DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
        val _columnIndexOfStudentRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "studentRegistrationNumber")
        val _columnIndexOfStudentImageUrl: Int = getColumnIndexOrThrow(_stmt, "studentImageUrl")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfCourseCode: Int = getColumnIndexOrThrow(_stmt, "courseCode")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incidentType")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRecordedAtMillis: Int = getColumnIndexOrThrow(_stmt, "recordedAtMillis")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfSeat: Int = getColumnIndexOrThrow(_stmt, "seat")
        val _result: MutableList<IncidentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IncidentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpStudentName: String
          _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
          val _tmpStudentRegistrationNumber: String
          _tmpStudentRegistrationNumber = _stmt.getText(_columnIndexOfStudentRegistrationNumber)
          val _tmpStudentImageUrl: String
          _tmpStudentImageUrl = _stmt.getText(_columnIndexOfStudentImageUrl)
          val _tmpCourseId: String?
          if (_stmt.isNull(_columnIndexOfCourseId)) {
            _tmpCourseId = null
          } else {
            _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          }
          val _tmpCourseCode: String?
          if (_stmt.isNull(_columnIndexOfCourseCode)) {
            _tmpCourseCode = null
          } else {
            _tmpCourseCode = _stmt.getText(_columnIndexOfCourseCode)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpIncidentType: String
          _tmpIncidentType = _stmt.getText(_columnIndexOfIncidentType)
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRecordedAtMillis: Long
          _tmpRecordedAtMillis = _stmt.getLong(_columnIndexOfRecordedAtMillis)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpSeat: String
          _tmpSeat = _stmt.getText(_columnIndexOfSeat)
          _item = IncidentEntity(_tmpId,_tmpStudentId,_tmpStudentName,_tmpStudentRegistrationNumber,_tmpStudentImageUrl,_tmpCourseId,_tmpCourseCode,_tmpDescription,_tmpIncidentType,_tmpSeverity,_tmpStatus,_tmpRecordedAtMillis,_tmpSynced,_tmpVenue,_tmpSeat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): IncidentEntity? {
    val _sql: String = "SELECT * FROM incident WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
        val _columnIndexOfStudentRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "studentRegistrationNumber")
        val _columnIndexOfStudentImageUrl: Int = getColumnIndexOrThrow(_stmt, "studentImageUrl")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfCourseCode: Int = getColumnIndexOrThrow(_stmt, "courseCode")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incidentType")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRecordedAtMillis: Int = getColumnIndexOrThrow(_stmt, "recordedAtMillis")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfSeat: Int = getColumnIndexOrThrow(_stmt, "seat")
        val _result: IncidentEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpStudentName: String
          _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
          val _tmpStudentRegistrationNumber: String
          _tmpStudentRegistrationNumber = _stmt.getText(_columnIndexOfStudentRegistrationNumber)
          val _tmpStudentImageUrl: String
          _tmpStudentImageUrl = _stmt.getText(_columnIndexOfStudentImageUrl)
          val _tmpCourseId: String?
          if (_stmt.isNull(_columnIndexOfCourseId)) {
            _tmpCourseId = null
          } else {
            _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          }
          val _tmpCourseCode: String?
          if (_stmt.isNull(_columnIndexOfCourseCode)) {
            _tmpCourseCode = null
          } else {
            _tmpCourseCode = _stmt.getText(_columnIndexOfCourseCode)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpIncidentType: String
          _tmpIncidentType = _stmt.getText(_columnIndexOfIncidentType)
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRecordedAtMillis: Long
          _tmpRecordedAtMillis = _stmt.getLong(_columnIndexOfRecordedAtMillis)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpSeat: String
          _tmpSeat = _stmt.getText(_columnIndexOfSeat)
          _result = IncidentEntity(_tmpId,_tmpStudentId,_tmpStudentName,_tmpStudentRegistrationNumber,_tmpStudentImageUrl,_tmpCourseId,_tmpCourseCode,_tmpDescription,_tmpIncidentType,_tmpSeverity,_tmpStatus,_tmpRecordedAtMillis,_tmpSynced,_tmpVenue,_tmpSeat)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByCourseId(courseId: String): List<IncidentEntity> {
    val _sql: String = "SELECT * FROM incident WHERE courseId = ? ORDER BY recordedAtMillis DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, courseId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
        val _columnIndexOfStudentRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "studentRegistrationNumber")
        val _columnIndexOfStudentImageUrl: Int = getColumnIndexOrThrow(_stmt, "studentImageUrl")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfCourseCode: Int = getColumnIndexOrThrow(_stmt, "courseCode")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incidentType")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRecordedAtMillis: Int = getColumnIndexOrThrow(_stmt, "recordedAtMillis")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfSeat: Int = getColumnIndexOrThrow(_stmt, "seat")
        val _result: MutableList<IncidentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IncidentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpStudentName: String
          _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
          val _tmpStudentRegistrationNumber: String
          _tmpStudentRegistrationNumber = _stmt.getText(_columnIndexOfStudentRegistrationNumber)
          val _tmpStudentImageUrl: String
          _tmpStudentImageUrl = _stmt.getText(_columnIndexOfStudentImageUrl)
          val _tmpCourseId: String?
          if (_stmt.isNull(_columnIndexOfCourseId)) {
            _tmpCourseId = null
          } else {
            _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          }
          val _tmpCourseCode: String?
          if (_stmt.isNull(_columnIndexOfCourseCode)) {
            _tmpCourseCode = null
          } else {
            _tmpCourseCode = _stmt.getText(_columnIndexOfCourseCode)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpIncidentType: String
          _tmpIncidentType = _stmt.getText(_columnIndexOfIncidentType)
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRecordedAtMillis: Long
          _tmpRecordedAtMillis = _stmt.getLong(_columnIndexOfRecordedAtMillis)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpSeat: String
          _tmpSeat = _stmt.getText(_columnIndexOfSeat)
          _item = IncidentEntity(_tmpId,_tmpStudentId,_tmpStudentName,_tmpStudentRegistrationNumber,_tmpStudentImageUrl,_tmpCourseId,_tmpCourseCode,_tmpDescription,_tmpIncidentType,_tmpSeverity,_tmpStatus,_tmpRecordedAtMillis,_tmpSynced,_tmpVenue,_tmpSeat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByScheduleId(scheduleId: String): List<IncidentEntity> {
    val _sql: String = "SELECT * FROM incident WHERE courseId IN (SELECT id FROM course WHERE scheduleId = ?) ORDER BY recordedAtMillis DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, scheduleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
        val _columnIndexOfStudentRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "studentRegistrationNumber")
        val _columnIndexOfStudentImageUrl: Int = getColumnIndexOrThrow(_stmt, "studentImageUrl")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
        val _columnIndexOfCourseCode: Int = getColumnIndexOrThrow(_stmt, "courseCode")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incidentType")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRecordedAtMillis: Int = getColumnIndexOrThrow(_stmt, "recordedAtMillis")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfSeat: Int = getColumnIndexOrThrow(_stmt, "seat")
        val _result: MutableList<IncidentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IncidentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpStudentName: String
          _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
          val _tmpStudentRegistrationNumber: String
          _tmpStudentRegistrationNumber = _stmt.getText(_columnIndexOfStudentRegistrationNumber)
          val _tmpStudentImageUrl: String
          _tmpStudentImageUrl = _stmt.getText(_columnIndexOfStudentImageUrl)
          val _tmpCourseId: String?
          if (_stmt.isNull(_columnIndexOfCourseId)) {
            _tmpCourseId = null
          } else {
            _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          }
          val _tmpCourseCode: String?
          if (_stmt.isNull(_columnIndexOfCourseCode)) {
            _tmpCourseCode = null
          } else {
            _tmpCourseCode = _stmt.getText(_columnIndexOfCourseCode)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpIncidentType: String
          _tmpIncidentType = _stmt.getText(_columnIndexOfIncidentType)
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRecordedAtMillis: Long
          _tmpRecordedAtMillis = _stmt.getLong(_columnIndexOfRecordedAtMillis)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpSeat: String
          _tmpSeat = _stmt.getText(_columnIndexOfSeat)
          _item = IncidentEntity(_tmpId,_tmpStudentId,_tmpStudentName,_tmpStudentRegistrationNumber,_tmpStudentImageUrl,_tmpCourseId,_tmpCourseCode,_tmpDescription,_tmpIncidentType,_tmpSeverity,_tmpStatus,_tmpRecordedAtMillis,_tmpSynced,_tmpVenue,_tmpSeat)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStatus(incidentId: String, status: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE incident SET status = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, incidentId)
      _stmt.step()
    }
  }

  public override suspend fun deleteById(incidentId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM incident WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, incidentId)
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM incident"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
