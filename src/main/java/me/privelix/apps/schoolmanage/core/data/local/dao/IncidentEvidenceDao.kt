/*
 * Room data access for incident evidence rows, grouped by incidentId: inserts overwrite any row
 * with a conflicting key, reads return one incident's evidence newest first by addedAtMillis, and
 * deletes clear one incident's rows or the whole table.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity

@Dao
interface IncidentEvidenceDao {
    /**
     * REPLACE makes a repeated insert of the same key overwrite the stored row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: IncidentEvidenceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<IncidentEvidenceEntity>)

    /**
     * An incidentId with no evidence yields an empty list, not null.
     */
    @Query("SELECT * FROM incident_evidence WHERE incidentId = :incidentId ORDER BY addedAtMillis DESC")
    suspend fun getByIncidentId(incidentId: String): List<IncidentEvidenceEntity>

    @Query("DELETE FROM incident_evidence WHERE incidentId = :incidentId")
    suspend fun deleteByIncidentId(incidentId: String)

    @Query("DELETE FROM incident_evidence")
    suspend fun deleteAll()
}
