/*
 * Declares the configuration data contract: vendor config and brand settings can each be observed
 * as a Flow, read once through a suspend call, or saved, and every call reports its outcome
 * through Result.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.repository

import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorListItem

interface ConfigRepository {
    
    fun getVendorConfig(institutionId: String): Flow<Result<VendorConfig?>>
    
    suspend fun getVendorConfigOnce(institutionId: String): Result<VendorConfig?>
    
    /**
     * Takes no institution id, so which vendor config counts as current is decided by the
     * implementation.
     */
    suspend fun getCurrentVendorConfig(): Result<VendorConfig?>
    
    /**
     * Unlike the reads, success here carries a non-null VendorConfig.
     */
    suspend fun syncVendorConfigFromRemote(institutionId: String): Result<VendorConfig>
    
    suspend fun getVendorsList(): Result<List<VendorListItem>>
    
    suspend fun saveVendorConfig(config: VendorConfig): Result<Unit>
    
    /**
     * Like getBrandSettingsOnce, a missing row is Success(null). Both default to the id "default".
     */
    fun getBrandSettings(id: String = "default"): Flow<Result<BrandSettings?>>
    
    suspend fun getBrandSettingsOnce(id: String = "default"): Result<BrandSettings?>
    
    suspend fun saveBrandSettings(settings: BrandSettings): Result<Unit>
}
