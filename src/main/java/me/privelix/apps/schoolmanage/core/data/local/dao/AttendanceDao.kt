package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity

@Dao
interface AttendanceDao {
    /**
     * REPLACE overwrites a record with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AttendanceEntity)

    @Query("SELECT * FROM attendance_record WHERE synced = 0")
    suspend fun getUnsynced(): List<AttendanceEntity>

    /**
     * Ids with no row are skipped; an empty list updates nothing.
     */
    @Query("UPDATE attendance_record SET synced = 1 WHERE id IN (:ids)")
    suspend fun markSynced(ids: List<String>)

    @Query("SELECT COUNT(*) FROM attendance_record WHERE synced = 0")
    suspend fun getUnsyncedCount(): Int

    @Query("SELECT COUNT(*) FROM attendance_record")
    suspend fun getTotalCount(): Int

    /**
     * Every record of these students, in all courses; an empty list matches no rows.
     */
    @Query("SELECT * FROM attendance_record WHERE studentId IN (:ids)")
    suspend fun getByStudentIds(ids: List<String>): List<AttendanceEntity>

    /**
     * Counts present records whose course has this code; the Flow re-emits when either table
     * changes.
     */
    @Query(
        "SELECT COUNT(*) FROM attendance_record a " +
        "INNER JOIN course c ON a.courseId = c.id " +
        "WHERE c.code = :courseCode AND a.present = 1"
    )
    fun observePresentCountForCourseCode(courseCode: String): Flow<Int>

    @Query("DELETE FROM attendance_record")
    suspend fun deleteAll()
}
