/*
 * Declares suspending insert, single-row read and full clear operations on the user_details_cache
 * table, implemented by UserDetailsCacheDao_Impl.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity

/**
 * DAO for caching the current user's details locally.
 */
@Dao
interface UserDetailsCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UserDetailsCacheEntity)

    /**
     * With no ORDER BY, which row comes back is unspecified if several exist; an empty table
     * yields null.
     */
    @Query("SELECT * FROM user_details_cache LIMIT 1")
    suspend fun getCurrent(): UserDetailsCacheEntity?

    @Query("DELETE FROM user_details_cache")
    suspend fun deleteAll()
}
