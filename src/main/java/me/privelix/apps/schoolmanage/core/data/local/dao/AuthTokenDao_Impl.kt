/*
 * Implements AuthTokenDao on a RoomDatabase by turning auth_token rows into AuthTokenEntity values
 * and back. All writes share one insert adapter built in init. Each read prepares a statement,
 * binds userId, maps the first row and closes the statement in a finally block. The suspend
 * methods get their connection from performSuspending. getByUserIdFlow wraps the same read in
 * createFlow, so it runs again whenever auth_token changes. That means insert and the delete
 * methods here are what make an open flow emit a new value.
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
import me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "UNUSED_ANONYMOUS_PARAMETER"
)
public class AuthTokenDao_Impl(
  __db: RoomDatabase,
) : AuthTokenDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAuthTokenEntity: EntityInsertAdapter<AuthTokenEntity>
  init {
    this.__db = __db
    // The adapter is built once and reused by every insert call. The placeholders are filled by
    // position, so bind must keep 1 to 4 matching userId, expiresAt, refreshExpiresAt and
    // updatedAt in the column list.
    this.__insertAdapterOfAuthTokenEntity = object : EntityInsertAdapter<AuthTokenEntity>() {
      // OR REPLACE makes an insert whose key already exists overwrite the stored row instead of
      // failing, so insert works as an upsert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `auth_token` (`userId`,`expiresAt`,`refreshExpiresAt`,`updatedAt`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AuthTokenEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.expiresAt)
        val _tmpRefreshExpiresAt: Long? = entity.refreshExpiresAt
        // A null refreshExpiresAt is written as SQL NULL rather than a number, which lets the read
        // path return null instead of confusing it with 0.
        if (_tmpRefreshExpiresAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpRefreshExpiresAt)
        }
        statement.bindLong(4, entity.updatedAt)
      }
    }
  }

  /**
   * The flags run this as a write inside a transaction, so a failing insert leaves the table as it
   * was.
   */
  public override suspend fun insert(entity: AuthTokenEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
      __insertAdapterOfAuthTokenEntity.insert(_connection, entity)
  }

  public override suspend fun getByUserId(userId: String): AuthTokenEntity? {
    val _sql: String = "SELECT * FROM auth_token WHERE userId = ? LIMIT 1"
    // The flags run this as a read-only query with no transaction. The result is null when no row
    // has this userId.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Columns are found by name because SELECT * fixes no order. A column that is missing
        // throws here instead of reading the wrong field.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfRefreshExpiresAt: Int = getColumnIndexOrThrow(_stmt, "refreshExpiresAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: AuthTokenEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpRefreshExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfRefreshExpiresAt)) {
            _tmpRefreshExpiresAt = null
          } else {
            _tmpRefreshExpiresAt = _stmt.getLong(_columnIndexOfRefreshExpiresAt)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AuthTokenEntity(_tmpUserId,_tmpExpiresAt,_tmpRefreshExpiresAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun getByUserIdFlow(userId: String): Flow<AuthTokenEntity?> {
    val _sql: String = "SELECT * FROM auth_token WHERE userId = ? LIMIT 1"
    // The array lists the tables whose changes make the query run again. Each emission is the
    // current row, or null once it is deleted.
    return createFlow(__db, false, arrayOf("auth_token")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfRefreshExpiresAt: Int = getColumnIndexOrThrow(_stmt, "refreshExpiresAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: AuthTokenEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpRefreshExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfRefreshExpiresAt)) {
            _tmpRefreshExpiresAt = null
          } else {
            _tmpRefreshExpiresAt = _stmt.getLong(_columnIndexOfRefreshExpiresAt)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AuthTokenEntity(_tmpUserId,_tmpExpiresAt,_tmpRefreshExpiresAt,_tmpUpdatedAt)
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
   * Deleting a userId that has no row changes nothing and does not throw.
   */
  public override suspend fun deleteByUserId(userId: String): Unit {
    val _sql: String = "DELETE FROM auth_token WHERE userId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM auth_token"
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
   * The list of type converters is empty because every column maps straight to String or Long.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
