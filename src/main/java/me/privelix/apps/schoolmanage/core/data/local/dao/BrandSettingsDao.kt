/*
 * Declares Room access to brand_settings rows keyed by id. It covers an upserting insert, one-shot
 * and observed lookups that yield null when the row is absent, and deletes by id or of every row.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity

@Dao
interface BrandSettingsDao {
    /**
     * REPLACE overwrites a row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BrandSettingsEntity)

    @Query("SELECT * FROM brand_settings WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): BrandSettingsEntity?

    @Query("SELECT * FROM brand_settings WHERE id = :id LIMIT 1")
    fun getByIdFlow(id: String): Flow<BrandSettingsEntity?>

    @Query("DELETE FROM brand_settings WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM brand_settings")
    suspend fun deleteAll()
}
