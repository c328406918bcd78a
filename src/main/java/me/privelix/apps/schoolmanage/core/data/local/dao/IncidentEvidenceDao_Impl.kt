/*
 * Runs the incident-evidence DAO's SQL on Room: inserts through one INSERT OR REPLACE adapter, a
 * lookup by incident, and two deletes. Every statement is prepared inside performSuspending, bound
 * from index 1 and closed in a finally block. All four columns are text, so rows map straight into
 * IncidentEvidenceEntity with no converters.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class IncidentEvidenceDao_Impl(
  __db: RoomDatabase,
) : IncidentEvidenceDao {
  private val __db: RoomDatabase

  /**
   * OR REPLACE deletes a clashing row and inserts the new one, so a re-inserted row gets a new,
   * higher rowid and moves to the front of getByIncidentId's order.
   */
  private val __insertAdapterOfIncidentEvidenceEntity: EntityInsertAdapter<IncidentEvidenceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIncidentEvidenceEntity = object :
        EntityInsertAdapter<IncidentEvidenceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `incident_evidence` (`id`,`incidentId`,`kind`,`localUri`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IncidentEvidenceEntity) {
        // Binding order follows the column list in createQuery: id, incidentId, kind, localUri.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.incidentId)
        statement.bindText(3, entity.kind)
        statement.bindText(4, entity.localUri)
      }
    }
  }

  /**
   * A write, run inside a transaction.
   */
  public override suspend fun insert(entity: IncidentEvidenceEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIncidentEvidenceEntity.insert(_connection, entity)
  }

  /**
   * The whole list is written in one transaction, so a failure part way leaves none of it stored.
   */
  public override suspend fun insertAll(entities: List<IncidentEvidenceEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIncidentEvidenceEntity.insert(_connection, entities)
  }

  public override suspend fun getByIncidentId(incidentId: String): List<IncidentEvidenceEntity> {
    // The table has no time column; a later insert gets a higher rowid, so rowid DESC puts the
    // newest evidence first.
    val _sql: String = "SELECT * FROM incident_evidence WHERE incidentId = ? ORDER BY rowid DESC"
    // Read-only and without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incidentId)
        // Indexes are looked up by name after binding; a missing column throws rather than filling
        // the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIncidentId: Int = getColumnIndexOrThrow(_stmt, "incidentId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfLocalUri: Int = getColumnIndexOrThrow(_stmt, "localUri")
        val _result: MutableList<IncidentEvidenceEntity> = mutableListOf()
        // An incident with no evidence leaves the list empty rather than null.
        while (_stmt.step()) {
          val _item: IncidentEvidenceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIncidentId: String
          _tmpIncidentId = _stmt.getText(_columnIndexOfIncidentId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpLocalUri: String
          _tmpLocalUri = _stmt.getText(_columnIndexOfLocalUri)
          _item = IncidentEvidenceEntity(_tmpId,_tmpIncidentId,_tmpKind,_tmpLocalUri)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIncidentId(incidentId: String): Unit {
    val _sql: String = "DELETE FROM incident_evidence WHERE incidentId = ?"
    // Removes all evidence of this incident in one statement; an unknown id deletes nothing.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incidentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM incident_evidence"
    // Clears the whole table, evidence of every incident alike.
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
     * Empty because every column is plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
