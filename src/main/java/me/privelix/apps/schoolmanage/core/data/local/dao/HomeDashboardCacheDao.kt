/*
 * Room DAO for the home dashboard cache: insert replaces on conflict, getById reads one row and
 * defaults to the id "default" when the caller omits it, and deleteAll clears the table.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import me.privelix.apps.schoolmanage.core.data.local.entity.HomeDashboardCacheEntity

@Dao
interface HomeDashboardCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: HomeDashboardCacheEntity)

    @Query("SELECT * FROM home_dashboard_cache WHERE id = :id LIMIT 1")
    suspend fun getById(id: String = "default"): HomeDashboardCacheEntity?

    @Query("DELETE FROM home_dashboard_cache")
    suspend fun deleteAll()
}
