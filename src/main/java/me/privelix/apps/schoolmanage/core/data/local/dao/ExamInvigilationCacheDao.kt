/*
 * Declares the Room DAO for the exam_invigilation_cache table: insert replaces a row with the same
 * key, getById reads at most one row, and deleteAll empties the table.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.ExamInvigilationCacheEntity

@Dao
interface ExamInvigilationCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ExamInvigilationCacheEntity)

    /**
     * When id is left out, the lookup uses the row keyed "default".
     */
    @Query("SELECT * FROM exam_invigilation_cache WHERE id = :id LIMIT 1")
    suspend fun getById(id: String = "default"): ExamInvigilationCacheEntity?

    @Query("DELETE FROM exam_invigilation_cache")
    suspend fun deleteAll()
}
