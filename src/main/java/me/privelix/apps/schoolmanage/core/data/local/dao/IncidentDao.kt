/*
 * Room DAO for incident records in the incidents table. Room generates the query code from these
 * annotations. Callers can fetch incidents by schedule, by course, all at once or by id, change
 * only the status column, delete one incident or clear the table.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity

@Dao
interface IncidentDao {
    /**
     * An incident whose key clashes with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IncidentEntity)

    /**
     * Returns an empty list, not null, when no incident has this scheduleId.
     */
    @Query("SELECT * FROM incidents WHERE scheduleId = :scheduleId")
    suspend fun getByScheduleId(scheduleId: String): List<IncidentEntity>

    @Query("SELECT * FROM incidents WHERE courseId = :courseId")
    suspend fun getByCourseId(courseId: String): List<IncidentEntity>

    @Query("SELECT * FROM incidents")
    suspend fun getAll(): List<IncidentEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM incidents WHERE id = :id")
    suspend fun getById(id: String): IncidentEntity?

    @Query("DELETE FROM incidents WHERE id = :incidentId")
    suspend fun deleteById(incidentId: String)

    /**
     * Changes only the status column; if no row has this id, nothing is changed.
     */
    @Query("UPDATE incidents SET status = :status WHERE id = :incidentId")
    suspend fun updateStatus(incidentId: String, status: String)

    /**
     * Deletes every incident, including those of all schedules and courses.
     */
    @Query("DELETE FROM incidents")
    suspend fun deleteAll()
}
