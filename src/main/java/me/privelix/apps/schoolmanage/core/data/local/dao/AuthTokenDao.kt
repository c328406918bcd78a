package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity

@Dao
interface AuthTokenDao {
    /**
     * REPLACE overwrites the row of the same userId, so each user keeps one token row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AuthTokenEntity)

    /**
     * Null when no row has this userId.
     */
    @Query("SELECT * FROM auth_token WHERE userId = :userId LIMIT 1")
    suspend fun getByUserId(userId: String): AuthTokenEntity?

    @Query("SELECT * FROM auth_token WHERE userId = :userId LIMIT 1")
    fun getByUserIdFlow(userId: String): Flow<AuthTokenEntity?>

    @Query("DELETE FROM auth_token WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("DELETE FROM auth_token")
    suspend fun deleteAll()
}
