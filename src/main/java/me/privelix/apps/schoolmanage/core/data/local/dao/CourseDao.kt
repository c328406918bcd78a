/*
 * Declares Room access to course rows. They are inserted, read, observed and deleted as a group by
 * scheduleId, and also looked up singly by id or by their shared code.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity

@Dao
interface CourseDao {
    /**
     * REPLACE lets a batch overwrite courses whose keys already exist instead of failing on the
     * first duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CourseEntity>)

    @Query("SELECT * FROM course WHERE scheduleId = :scheduleId")
    suspend fun getByScheduleId(scheduleId: String): List<CourseEntity>

    @Query("SELECT * FROM course WHERE scheduleId = :scheduleId")
    fun getByScheduleIdFlow(scheduleId: String): Flow<List<CourseEntity>>

    @Query("DELETE FROM course WHERE scheduleId = :scheduleId")
    suspend fun deleteByScheduleId(scheduleId: String)

    @Query("DELETE FROM course")
    suspend fun deleteAll()

    /**
     * DISTINCT returns each code once even when several courses share it. getIdsByCode then maps
     * one code back to all of its course ids.
     */
    @Query("SELECT DISTINCT code FROM course")
    suspend fun getDistinctCodes(): List<String>

    @Query("SELECT id FROM course WHERE code = :code")
    suspend fun getIdsByCode(code: String): List<String>

    @Query("SELECT * FROM course WHERE id = :id")
    suspend fun getById(id: String): CourseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CourseEntity)
}
