package me.privelix.apps.schoolmanage.features.configuration.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorListItem
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every public method returns Result and logs its outcome. DAO and API failures are caught and
 * turned into Result.Error instead of being thrown.
 */
@Singleton
class ConfigRepositoryImpl @Inject constructor(
    private val vendorConfigDao: VendorConfigDao,
    private val brandSettingsDao: BrandSettingsDao,
    private val configApiService: ConfigApiService,
    private val preferencesManager: PreferencesManager
) : ConfigRepository {

    override suspend fun getVendorsList(): Result<List<VendorListItem>> {
        Timber.d("ConfigRepositoryImpl.getVendorsList() - loading from platform API")
        // Only Success and Error are expected from safeApiCall. Loading is turned into an Error so
        // callers always get a final result.
        return when (val result = safeApiCall { configApiService.getVendors() }) {
            is Result.Success -> {
                val list = parseVendorList(result.data)
                Timber.d("ConfigRepositoryImpl.getVendorsList() - success, count=${list.size}")
                Result.Success(list)
            }
            is Result.Error -> {
                Timber.e(result.exception, "ConfigRepositoryImpl.getVendorsList() - platform API failed")
                result
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading state"))
        }
    }

    override fun getVendorConfig(institutionId: String): Flow<Result<VendorConfig?>> {
        // The cast widens each element to Result<VendorConfig?> so that catch can emit a
        // Result.Error into the same flow. A missing row arrives as Success(null), not as an
        // error.
        return vendorConfigDao.getByInstitutionIdFlow(institutionId)
            .map { entity -> Result.Success(entity?.toDomain()) as Result<VendorConfig?> }
            .catch { e ->
                Timber.e(e, "ConfigRepositoryImpl.getVendorConfig() - error for institutionId=$institutionId")
                // catch only sees exceptions from the DAO flow and the mapping above it. After
                // emitting this single Error the flow completes, so collectors stop receiving
                // updates.
                emit(Result.Error(e))
            }
    }

    override suspend fun getVendorConfigOnce(institutionId: String): Result<VendorConfig?> {
        Timber.d("ConfigRepositoryImpl.getVendorConfigOnce() - institutionId=$institutionId")
        return try {
            val entity = vendorConfigDao.getByInstitutionId(institutionId)
            val result = entity?.toDomain()
            Timber.d("ConfigRepositoryImpl.getVendorConfigOnce() - ${if (result != null) "found" else "not found"}")
            Result.Success(result)
        } catch (e: Exception) {
            Timber.e(e, "ConfigRepositoryImpl.getVendorConfigOnce() - error for institutionId=$institutionId")
            Result.Error(e)
        }
    }

    override suspend fun getCurrentVendorConfig(): Result<VendorConfig?> {
        val vendorId = preferencesManager.selectedInstitutionId
        // A null or blank stored id counts as "no institution selected". That case returns
        // Success(null) rather than an Error, so callers must handle a null config.
        if (!vendorId.isNullOrBlank()) {
            return getVendorConfigOnce(vendorId)
        }
        Timber.d("ConfigRepositoryImpl.getCurrentVendorConfig() - no selected institution")
        return Result.Success(null)
    }

    override suspend fun saveVendorConfig(config: VendorConfig): Result<Unit> {
        Timber.d("ConfigRepositoryImpl.saveVendorConfig() - institutionId=${config.institutionId}")
        return try {
            vendorConfigDao.insert(config.toEntity())
            Timber.d("ConfigRepositoryImpl.saveVendorConfig() - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "ConfigRepositoryImpl.saveVendorConfig() - failed")
            Result.Error(e)
        }
    }

    override suspend fun syncVendorConfigFromRemote(institutionId: String): Result<VendorConfig> {
        Timber.d("ConfigRepositoryImpl.syncVendorConfigFromRemote() - institutionId=$institutionId (platform API)")
        val apiResult = safeApiCall { configApiService.getVendorDetails(institutionId) }
        // Loading is handled as in getVendorsList.
        return when (apiResult) {
            is Result.Success -> {
                val config = apiResult.data.toDomain()
                // The config is stored locally before it is returned. Readers of getVendorConfig's
                // flow see the new row through the DAO.
                saveVendorConfig(config)
                Timber.d("ConfigRepositoryImpl.syncVendorConfigFromRemote() - saved vendor config, apiBaseUrl stored")
                Result.Success(config)
            }
            is Result.Error -> {
                Timber.e(apiResult.exception, "ConfigRepositoryImpl.syncVendorConfigFromRemote() - platform API failed")
                apiResult
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading state"))
        }
    }

    override fun getBrandSettings(id: String): Flow<Result<BrandSettings?>> {
        // Same shape as getVendorConfig: a missing row is Success(null), and a failure ends the
        // flow with one Error.
        return brandSettingsDao.getByIdFlow(id)
            .map { entity -> Result.Success(entity?.toDomain()) as Result<BrandSettings?> }
            .catch { e ->
                Timber.e(e, "ConfigRepositoryImpl.getBrandSettings() - error for id=$id")
                emit(Result.Error(e))
            }
    }

    override suspend fun getBrandSettingsOnce(id: String): Result<BrandSettings?> {
        Timber.d("ConfigRepositoryImpl.getBrandSettingsOnce() - id=$id")
        return try {
            val entity = brandSettingsDao.getById(id)
            val result = entity?.toDomain()
            Timber.d("ConfigRepositoryImpl.getBrandSettingsOnce() - ${if (result != null) "found" else "not found"}")
            Result.Success(result)
        } catch (e: Exception) {
            Timber.e(e, "ConfigRepositoryImpl.getBrandSettingsOnce() - error for id=$id")
            Result.Error(e)
        }
    }

    override suspend fun saveBrandSettings(settings: BrandSettings): Result<Unit> {
        Timber.d("ConfigRepositoryImpl.saveBrandSettings() - id=${settings.id} institutionId=${settings.institutionId}")
        return try {
            brandSettingsDao.insert(settings.toEntity())
            Timber.d("ConfigRepositoryImpl.saveBrandSettings() - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "ConfigRepositoryImpl.saveBrandSettings() - failed")
            Result.Error(e)
        }
    }
}
