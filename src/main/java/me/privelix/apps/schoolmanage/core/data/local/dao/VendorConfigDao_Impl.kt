/*
 * Maps VendorConfigEntity objects to rows of the vendor_config table and back, implementing
 * VendorConfigDao on top of a RoomDatabase. Writes go through performSuspending inside a
 * transaction. One-shot reads run read-only outside a transaction, and the two Flow methods use
 * createFlow so their query re-runs whenever vendor_config changes. Each read prepares a
 * statement, binds any argument, looks up every column index by name, copies each row into an
 * entity with null checks on the optional columns, and closes the statement in a finally block.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity

/**
 * No public method holds a connection of its own; each borrows one from the shared database
 * through Room helpers, so the instance keeps no per-call state beyond the reusable insert
 * adapter.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_NULLABLE")
public class VendorConfigDao_Impl(
  db: RoomDatabase,
) : VendorConfigDao {
  /**
   * The database handle shared by all methods; every query and write runs on connections it hands
   * out.
   */
  private val __db: RoomDatabase = db

  /**
   * Holds the insert SQL and its binding logic in one object, built once per DAO instance and
   * reused by every insert call, so the statement text and the parameter order stay together.
   */
  private val __insertAdapterOfVendorConfigEntity: EntityInsertAdapter<VendorConfigEntity> = object : EntityInsertAdapter<VendorConfigEntity>() {
    // OR REPLACE deletes and replaces any existing row that clashes with a unique or primary key
    // constraint instead of failing. If insert is called twice with the same key, only the later
    // values remain.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vendor_config` (`institutionId`,`institutionName`,`baseUrl`,`apiKeyEncrypted`,`brandPrimaryColorHex`,`brandSecondaryColorHex`,`logoUrl`,`featuredImageUrl`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Parameters are 1-based and follow the column list above, from 1 for institutionId to 9 for
    // updatedAt. Reordering the list or these binds without the other would write values into the
    // wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: VendorConfigEntity) {
      // institutionId and institutionName are non-null in the entity, so they are bound directly
      // with no null branch.
      statement.bindText(1, entity.institutionId)
      statement.bindText(2, entity.institutionName)
      // Each nullable field is copied to a local first so the null check and the bind see the same
      // value. A null field becomes SQL NULL, not an empty string.
      val _tmpBaseUrl: String? = entity.baseUrl
      if (_tmpBaseUrl == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpBaseUrl)
      }
      val _tmpApiKeyEncrypted: String? = entity.apiKeyEncrypted
      if (_tmpApiKeyEncrypted == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpApiKeyEncrypted)
      }
      val _tmpBrandPrimaryColorHex: String? = entity.brandPrimaryColorHex
      if (_tmpBrandPrimaryColorHex == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpBrandPrimaryColorHex)
      }
      val _tmpBrandSecondaryColorHex: String? = entity.brandSecondaryColorHex
      if (_tmpBrandSecondaryColorHex == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpBrandSecondaryColorHex)
      }
      val _tmpLogoUrl: String? = entity.logoUrl
      if (_tmpLogoUrl == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpLogoUrl)
      }
      val _tmpFeaturedImageUrl: String? = entity.featuredImageUrl
      if (_tmpFeaturedImageUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpFeaturedImageUrl)
      }
      // updatedAt is bound as an integer; getAll and getAllFlow sort on this column.
      statement.bindLong(9, entity.updatedAt)
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so the write happens inside a transaction
   * and suspends the caller instead of blocking it.
   */
  public override suspend fun insert(entity: VendorConfigEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVendorConfigEntity.insert(_connection, entity)
  }

  public override suspend fun getByInstitutionId(institutionId: String): VendorConfigEntity? {
    // LIMIT 1 caps the result at one row, so only the first matching row the engine returns is
    // ever read.
    val _sql: String = "SELECT * FROM vendor_config WHERE institutionId = ? LIMIT 1"
    // Runs read-only and outside a transaction, because a single SELECT needs no transaction to be
    // consistent.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single ? placeholder takes institutionId at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        // Indices are looked up by name because SELECT * follows the table's own column order. If
        // a named column is absent, the lookup throws instead of reading the wrong column.
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfApiKeyEncrypted: Int = getColumnIndexOrThrow(_stmt, "apiKeyEncrypted")
        val _columnIndexOfBrandPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "brandPrimaryColorHex")
        val _columnIndexOfBrandSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "brandSecondaryColorHex")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfFeaturedImageUrl: Int = getColumnIndexOrThrow(_stmt, "featuredImageUrl")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: VendorConfigEntity?
        if (_stmt.step()) {
          val _tmpInstitutionId: String
          // The two non-null text columns are read without an isNull check, since the entity
          // declares them as non-null String.
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          // Each nullable column is tested with isNull before getText, so a stored NULL comes back
          // as Kotlin null.
          val _tmpBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseUrl)) {
            _tmpBaseUrl = null
          } else {
            _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          }
          val _tmpApiKeyEncrypted: String?
          if (_stmt.isNull(_columnIndexOfApiKeyEncrypted)) {
            _tmpApiKeyEncrypted = null
          } else {
            _tmpApiKeyEncrypted = _stmt.getText(_columnIndexOfApiKeyEncrypted)
          }
          val _tmpBrandPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandPrimaryColorHex)) {
            _tmpBrandPrimaryColorHex = null
          } else {
            _tmpBrandPrimaryColorHex = _stmt.getText(_columnIndexOfBrandPrimaryColorHex)
          }
          val _tmpBrandSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandSecondaryColorHex)) {
            _tmpBrandSecondaryColorHex = null
          } else {
            _tmpBrandSecondaryColorHex = _stmt.getText(_columnIndexOfBrandSecondaryColorHex)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpFeaturedImageUrl: String?
          if (_stmt.isNull(_columnIndexOfFeaturedImageUrl)) {
            _tmpFeaturedImageUrl = null
          } else {
            _tmpFeaturedImageUrl = _stmt.getText(_columnIndexOfFeaturedImageUrl)
          }
          val _tmpUpdatedAt: Long
          // updatedAt is read as a Long with no null check, matching insert, which always binds a
          // value for it.
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Constructor arguments are positional and must stay in the entity's declared parameter
          // order.
          _result = VendorConfigEntity(_tmpInstitutionId,_tmpInstitutionName,_tmpBaseUrl,_tmpApiKeyEncrypted,_tmpBrandPrimaryColorHex,_tmpBrandSecondaryColorHex,_tmpLogoUrl,_tmpFeaturedImageUrl,_tmpUpdatedAt)
        } else {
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
   * Unlike getByInstitutionId, this returns a cold Flow. Nothing runs until the Flow is collected,
   * and then the query re-runs each time vendor_config is invalidated. It emits null while no row
   * matches.
   */
  public override fun getByInstitutionIdFlow(institutionId: String): Flow<VendorConfigEntity?> {
    val _sql: String = "SELECT * FROM vendor_config WHERE institutionId = ? LIMIT 1"
    // The false flag runs each re-query outside a transaction. The table array names what
    // createFlow watches, so any write to vendor_config, such as insert or the delete methods,
    // triggers a fresh emission.
    return createFlow(__db, false, arrayOf("vendor_config")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfApiKeyEncrypted: Int = getColumnIndexOrThrow(_stmt, "apiKeyEncrypted")
        val _columnIndexOfBrandPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "brandPrimaryColorHex")
        val _columnIndexOfBrandSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "brandSecondaryColorHex")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfFeaturedImageUrl: Int = getColumnIndexOrThrow(_stmt, "featuredImageUrl")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: VendorConfigEntity?
        if (_stmt.step()) {
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          val _tmpBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseUrl)) {
            _tmpBaseUrl = null
          } else {
            _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          }
          val _tmpApiKeyEncrypted: String?
          if (_stmt.isNull(_columnIndexOfApiKeyEncrypted)) {
            _tmpApiKeyEncrypted = null
          } else {
            _tmpApiKeyEncrypted = _stmt.getText(_columnIndexOfApiKeyEncrypted)
          }
          val _tmpBrandPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandPrimaryColorHex)) {
            _tmpBrandPrimaryColorHex = null
          } else {
            _tmpBrandPrimaryColorHex = _stmt.getText(_columnIndexOfBrandPrimaryColorHex)
          }
          val _tmpBrandSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandSecondaryColorHex)) {
            _tmpBrandSecondaryColorHex = null
          } else {
            _tmpBrandSecondaryColorHex = _stmt.getText(_columnIndexOfBrandSecondaryColorHex)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpFeaturedImageUrl: String?
          if (_stmt.isNull(_columnIndexOfFeaturedImageUrl)) {
            _tmpFeaturedImageUrl = null
          } else {
            _tmpFeaturedImageUrl = _stmt.getText(_columnIndexOfFeaturedImageUrl)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = VendorConfigEntity(_tmpInstitutionId,_tmpInstitutionName,_tmpBaseUrl,_tmpApiKeyEncrypted,_tmpBrandPrimaryColorHex,_tmpBrandSecondaryColorHex,_tmpLogoUrl,_tmpFeaturedImageUrl,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row with the newest first. An empty table yields an empty list, never null.
   */
  public override suspend fun getAll(): List<VendorConfigEntity> {
    // DESC puts the highest updatedAt first: rows with updatedAt 300, 100 and 200 come back as
    // 300, 200, 100. Rows with equal updatedAt have no defined order between them.
    val _sql: String = "SELECT * FROM vendor_config ORDER BY updatedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfApiKeyEncrypted: Int = getColumnIndexOrThrow(_stmt, "apiKeyEncrypted")
        val _columnIndexOfBrandPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt,
            "brandPrimaryColorHex")
        val _columnIndexOfBrandSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt,
            "brandSecondaryColorHex")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfFeaturedImageUrl: Int = getColumnIndexOrThrow(_stmt, "featuredImageUrl")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // The list grows by one entity each time step returns true, so its size equals the number
        // of rows in the table.
        val _result: MutableList<VendorConfigEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VendorConfigEntity
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          val _tmpBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseUrl)) {
            _tmpBaseUrl = null
          } else {
            _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          }
          val _tmpApiKeyEncrypted: String?
          if (_stmt.isNull(_columnIndexOfApiKeyEncrypted)) {
            _tmpApiKeyEncrypted = null
          } else {
            _tmpApiKeyEncrypted = _stmt.getText(_columnIndexOfApiKeyEncrypted)
          }
          val _tmpBrandPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandPrimaryColorHex)) {
            _tmpBrandPrimaryColorHex = null
          } else {
            _tmpBrandPrimaryColorHex = _stmt.getText(_columnIndexOfBrandPrimaryColorHex)
          }
          val _tmpBrandSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandSecondaryColorHex)) {
            _tmpBrandSecondaryColorHex = null
          } else {
            _tmpBrandSecondaryColorHex = _stmt.getText(_columnIndexOfBrandSecondaryColorHex)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpFeaturedImageUrl: String?
          if (_stmt.isNull(_columnIndexOfFeaturedImageUrl)) {
            _tmpFeaturedImageUrl = null
          } else {
            _tmpFeaturedImageUrl = _stmt.getText(_columnIndexOfFeaturedImageUrl)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = VendorConfigEntity(_tmpInstitutionId,_tmpInstitutionName,_tmpBaseUrl,_tmpApiKeyEncrypted,_tmpBrandPrimaryColorHex,_tmpBrandSecondaryColorHex,_tmpLogoUrl,_tmpFeaturedImageUrl,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getAll. It emits the full sorted list on first collection and again after each
   * change to vendor_config, including an empty list once every row is deleted.
   */
  public override fun getAllFlow(): Flow<List<VendorConfigEntity>> {
    val _sql: String = "SELECT * FROM vendor_config ORDER BY updatedAt DESC"
    return createFlow(__db, false, arrayOf("vendor_config")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfApiKeyEncrypted: Int = getColumnIndexOrThrow(_stmt, "apiKeyEncrypted")
        val _columnIndexOfBrandPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt,
            "brandPrimaryColorHex")
        val _columnIndexOfBrandSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt,
            "brandSecondaryColorHex")
        val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
        val _columnIndexOfFeaturedImageUrl: Int = getColumnIndexOrThrow(_stmt, "featuredImageUrl")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<VendorConfigEntity> = mutableListOf()
        // This per-row mapping repeats the one in the other three reads and must be kept in step
        // with them and with the insert column list.
        while (_stmt.step()) {
          val _item: VendorConfigEntity
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          val _tmpBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseUrl)) {
            _tmpBaseUrl = null
          } else {
            _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          }
          val _tmpApiKeyEncrypted: String?
          if (_stmt.isNull(_columnIndexOfApiKeyEncrypted)) {
            _tmpApiKeyEncrypted = null
          } else {
            _tmpApiKeyEncrypted = _stmt.getText(_columnIndexOfApiKeyEncrypted)
          }
          val _tmpBrandPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandPrimaryColorHex)) {
            _tmpBrandPrimaryColorHex = null
          } else {
            _tmpBrandPrimaryColorHex = _stmt.getText(_columnIndexOfBrandPrimaryColorHex)
          }
          val _tmpBrandSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfBrandSecondaryColorHex)) {
            _tmpBrandSecondaryColorHex = null
          } else {
            _tmpBrandSecondaryColorHex = _stmt.getText(_columnIndexOfBrandSecondaryColorHex)
          }
          val _tmpLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null
          } else {
            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
          }
          val _tmpFeaturedImageUrl: String?
          if (_stmt.isNull(_columnIndexOfFeaturedImageUrl)) {
            _tmpFeaturedImageUrl = null
          } else {
            _tmpFeaturedImageUrl = _stmt.getText(_columnIndexOfFeaturedImageUrl)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = VendorConfigEntity(_tmpInstitutionId,_tmpInstitutionName,_tmpBaseUrl,_tmpApiKeyEncrypted,_tmpBrandPrimaryColorHex,_tmpBrandSecondaryColorHex,_tmpLogoUrl,_tmpFeaturedImageUrl,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose institutionId matches. An id with no match deletes nothing and raises
   * no error.
   */
  public override suspend fun deleteByInstitutionId(institutionId: String): Unit {
    val _sql: String = "DELETE FROM vendor_config WHERE institutionId = ?"
    // Runs as a write inside a transaction, the same way insert does.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        // A single step executes the DELETE. It produces no result rows and the affected count is
        // not read, so callers cannot tell whether anything was removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    // With no WHERE clause, every row of vendor_config is removed; the table itself remains.
    val _sql: String = "DELETE FROM vendor_config"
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
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * directly to a String or a Long.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
