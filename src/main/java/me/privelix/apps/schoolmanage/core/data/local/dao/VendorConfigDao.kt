package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity

/**
 * Data Access Object for [VendorConfigEntity].
 *
 * Provides both suspending reads and reactive [Flow]-based observers.
 */
@Dao
interface VendorConfigDao {

    /**
     * Inserts or replaces a single vendor-config entry.
     *
     * Uses [OnConflictStrategy.REPLACE] so repeated calls for the same [VendorConfigEntity.institutionId]
     * update the stored row rather than appending duplicate rows.
     *
     * @param entity The [VendorConfigEntity] to store.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: VendorConfigEntity)

    /**
     * Retrieves the vendor-config entry identified by [institutionId].
     *
     * @param institutionId The institution identifier of the required entry.
     * @return The matching [VendorConfigEntity], or `null` if not found.
     */
    @Query("SELECT * FROM vendor_configs WHERE institutionId = :institutionId")
    suspend fun getByInstitutionId(institutionId: String): VendorConfigEntity?

    /**
     * Observes the vendor-config entry identified by [institutionId] as a reactive [Flow].
     *
     * Emits a new value whenever the matching row is inserted, updated, or deleted.
     * Emits `null` if the entry does not exist.
     *
     * @param institutionId The institution identifier of the required entry.
     * @return A [Flow] emitting the matching [VendorConfigEntity] or `null`.
     */
    @Query("SELECT * FROM vendor_configs WHERE institutionId = :institutionId")
    fun getByInstitutionIdFlow(institutionId: String): Flow<VendorConfigEntity?>

    /**
     * Retrieves all cached vendor-config entries ordered by name.
     *
     * @return A list of all [VendorConfigEntity] records in the table.
     */
    @Query("SELECT * FROM vendor_configs ORDER BY name ASC")
    suspend fun getAll(): List<VendorConfigEntity>

    /**
     * Observes all cached vendor-config entries as a reactive [Flow], ordered by name.
     *
     * Emits a new list whenever any row is inserted, updated, or deleted.
     *
     * @return A [Flow] emitting the current snapshot of all [VendorConfigEntity] records.
     */
    @Query("SELECT * FROM vendor_configs ORDER BY name ASC")
    fun getAllFlow(): Flow<List<VendorConfigEntity>>

    /**
     * Deletes all vendor-config entries from the database.
     */
    @Query("DELETE FROM vendor_configs")
    suspend fun deleteAll()

    /**
     * Deletes the vendor-config entry identified by [institutionId].
     *
     * @param institutionId The institution identifier of the entry to remove.
     */
    @Query("DELETE FROM vendor_configs WHERE institutionId = :institutionId")
    suspend fun deleteByInstitutionId(institutionId: String)
}
