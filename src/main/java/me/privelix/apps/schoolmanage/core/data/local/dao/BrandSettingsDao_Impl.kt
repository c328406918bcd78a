/*
 * Implements BrandSettingsDao on a RoomDatabase by mapping brand_settings rows to
 * BrandSettingsEntity values. insert goes through one adapter created in init. getById and
 * getByIdFlow share the same query and row mapping. The first runs once under performSuspending,
 * while the second is wrapped in createFlow and runs again after any change to brand_settings.
 * Every statement opened here is closed in a finally block. Three of the five columns are
 * nullable, so both binding and reading check for NULL on each of them.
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
import me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "UNUSED_ANONYMOUS_PARAMETER"
)
public class BrandSettingsDao_Impl(
  __db: RoomDatabase,
) : BrandSettingsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBrandSettingsEntity: EntityInsertAdapter<BrandSettingsEntity>
  init {
    this.__db = __db
    // The single adapter is reused by every insert. Its placeholder order must match the column
    // list in createQuery.
    this.__insertAdapterOfBrandSettingsEntity = object :
        EntityInsertAdapter<BrandSettingsEntity>() {
      // With OR REPLACE, writing settings for an id that already exists replaces that row, so
      // callers can save without checking first.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `brand_settings` (`id`,`primaryColorHex`,`secondaryColorHex`,`institutionId`,`updatedAt`) VALUES (?,?,?,?,?)"

      // Positions 2 to 4 hold nullable text. For example, an entity carrying only id and updatedAt
      // stores NULL in all three, and updatedAt is always bound as a number.
      protected override fun bind(statement: SQLiteStatement, entity: BrandSettingsEntity) {
        statement.bindText(1, entity.id)
        val _tmpPrimaryColorHex: String? = entity.primaryColorHex
        if (_tmpPrimaryColorHex == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPrimaryColorHex)
        }
        val _tmpSecondaryColorHex: String? = entity.secondaryColorHex
        if (_tmpSecondaryColorHex == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSecondaryColorHex)
        }
        val _tmpInstitutionId: String? = entity.institutionId
        if (_tmpInstitutionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInstitutionId)
        }
        statement.bindLong(5, entity.updatedAt)
      }
    }
  }

  /**
   * This runs as a write inside a transaction, so the row is either fully written or not at all.
   */
  public override suspend fun insert(entity: BrandSettingsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
      __insertAdapterOfBrandSettingsEntity.insert(_connection, entity)
  }

  public override suspend fun getById(id: String): BrandSettingsEntity? {
    val _sql: String = "SELECT * FROM brand_settings WHERE id = ? LIMIT 1"
    // This runs as a read-only query outside a transaction. It returns null when no row has this
    // id.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // The indexes are resolved by column name, since SELECT * gives no guaranteed order. An
        // absent column throws rather than reading the wrong value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: BrandSettingsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfPrimaryColorHex)) {
            _tmpPrimaryColorHex = null
          } else {
            _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          }
          val _tmpSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfSecondaryColorHex)) {
            _tmpSecondaryColorHex = null
          } else {
            _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          }
          val _tmpInstitutionId: String?
          if (_stmt.isNull(_columnIndexOfInstitutionId)) {
            _tmpInstitutionId = null
          } else {
            _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              BrandSettingsEntity(_tmpId,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpInstitutionId,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // The finally block frees the statement whether the mapping succeeds or throws.
        _stmt.close()
      }
    }
  }

  public override fun getByIdFlow(id: String): Flow<BrandSettingsEntity?> {
    val _sql: String = "SELECT * FROM brand_settings WHERE id = ? LIMIT 1"
    // Listing brand_settings ties this flow to that table. After insert or a delete, it runs the
    // query again and emits the new row or null.
    return createFlow(__db, false, arrayOf("brand_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: BrandSettingsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPrimaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfPrimaryColorHex)) {
            _tmpPrimaryColorHex = null
          } else {
            _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          }
          val _tmpSecondaryColorHex: String?
          if (_stmt.isNull(_columnIndexOfSecondaryColorHex)) {
            _tmpSecondaryColorHex = null
          } else {
            _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          }
          val _tmpInstitutionId: String?
          if (_stmt.isNull(_columnIndexOfInstitutionId)) {
            _tmpInstitutionId = null
          } else {
            _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              BrandSettingsEntity(_tmpId,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpInstitutionId,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * If no row has this id, the delete simply affects nothing.
   */
  public override suspend fun deleteById(id: String): Unit {
    val _sql: String = "DELETE FROM brand_settings WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This removes every row with no filter. Flows watching brand_settings then emit null.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM brand_settings"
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
     * No converters are needed because the columns are plain text or integers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
