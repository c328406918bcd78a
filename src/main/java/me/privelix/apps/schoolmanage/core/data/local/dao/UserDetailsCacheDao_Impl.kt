/*
 * Implements UserDetailsCacheDao on a RoomDatabase by running SQL on connections handed out by
 * performSuspending. The constructor keeps the database and builds one reusable insert adapter,
 * and insert delegates to that adapter. getCurrent resolves column indexes by name and reads at
 * most the first result row, while deleteAll steps a delete statement. Both close their prepared
 * statement in a finally block.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class UserDetailsCacheDao_Impl(
  __db: RoomDatabase,
) : UserDetailsCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserDetailsCacheEntity: EntityInsertAdapter<UserDetailsCacheEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUserDetailsCacheEntity = object : EntityInsertAdapter<UserDetailsCacheEntity>() {
      // INSERT OR REPLACE mirrors the REPLACE strategy on the interface, and the column order here
      // must match the bind positions below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_details_cache` (`userId`,`username`,`displayName`,`email`,`title`,`institutionName`,`academicYear`,`imageUrl`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based: userId fills position 1 and cachedAt fills position 9, with
      // every other field bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: UserDetailsCacheEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.username)
        statement.bindText(3, entity.displayName)
        statement.bindText(4, entity.email)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.institutionName)
        statement.bindText(7, entity.academicYear)
        statement.bindText(8, entity.imageUrl)
        statement.bindLong(9, entity.cachedAt)
      }
    }
  }

  /**
   * Arguments ask for a writable connection (isReadOnly false) wrapped in a transaction
   * (inTransaction true).
   */
  public override suspend fun insert(entity: UserDetailsCacheEntity): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfUserDetailsCacheEntity.insert(_connection, entity)
  }

  public override suspend fun getCurrent(): UserDetailsCacheEntity? {
    val _sql: String = "SELECT * FROM user_details_cache LIMIT 1"
    // Read-only connection, no transaction, since the query only selects.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index lookup by name makes the read independent of table column order, but it throws if
        // an expected column is missing.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfAcademicYear: Int = getColumnIndexOrThrow(_stmt, "academicYear")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: UserDetailsCacheEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          val _tmpAcademicYear: String
          _tmpAcademicYear = _stmt.getText(_columnIndexOfAcademicYear)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result = UserDetailsCacheEntity(_tmpUserId,_tmpUsername,_tmpDisplayName,_tmpEmail,_tmpTitle,_tmpInstitutionName,_tmpAcademicYear,_tmpImageUrl,_tmpCachedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing here releases the statement even when an index lookup or a column read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM user_details_cache"
    // Writable, transactional connection, the same as insert.
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE; there are no result rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to String or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
