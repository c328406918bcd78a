package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity

@Dao
interface ScheduleDao {
    /**
     * REPLACE overwrites a schedule with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ScheduleEntity)

    /**
     * Null when no schedule has this id.
     */
    @Query("SELECT * FROM schedule WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): ScheduleEntity?

    /**
     * Null unless the schedule has been downloaded (downloadedAt > 0).
     */
    @Query("SELECT * FROM schedule WHERE id = :id AND downloadedAt > 0 LIMIT 1")
    suspend fun getDownloadedById(id: String): ScheduleEntity?

    /**
     * date is compared as text, e.g. "2025-01-31".
     */
    @Query("SELECT * FROM schedule WHERE date = :date")
    suspend fun getByDate(date: String): List<ScheduleEntity>

    @Query("DELETE FROM schedule")
    suspend fun deleteAll()
}
