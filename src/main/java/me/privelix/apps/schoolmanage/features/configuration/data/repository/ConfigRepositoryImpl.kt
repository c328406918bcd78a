/*
 * Serves vendor configuration and brand settings to the rest of the app, reading the vendor list
 * and vendor details from the platform API through safeApiCall and keeping single configs and
 * brand settings in local DAOs. A remote vendor config is converted and saved locally before it is
 * returned, so observers of the DAO-backed flow receive it from the database. Each method returns
 * a Result instead of throwing: suspend methods catch exceptions, and flows turn an upstream error
 * into a final Result.Error. Private mappers convert between entities and domain models, and
 * parseVendorList accepts several JSON response shapes.
 */
package me.privelix.apps.schoolmanage.features.configuration.data.repository

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao
import me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorListItem
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository
import timber.log.Timber

/**
 * One shared instance is injected wherever ConfigRepository is needed, so all callers go through
 * the same DAOs and API service.
 */
@Singleton
class ConfigRepositoryImpl @Inject constructor(
    private val vendorConfigDao: VendorConfigDao,
    private val brandSettingsDao: BrandSettingsDao,
    private val configApiService: ConfigApiService,
    private val preferencesManager: PreferencesManager
) : ConfigRepository {

    /**
     * Fetches the vendor list on every call without caching it locally, and parses the raw
     * JsonElement leniently with parseVendorList.
     */
    override suspend fun getVendorsList(): Result<List<VendorListItem>> {
        Timber.d("ConfigRepositoryImpl.getVendorsList() - loading from platform API")
        return when (val result = safeApiCall { configApiService.getVendors() }) {
            is Result.Success -> {
                val list = parseVendorList(result.data)
                Timber.d("ConfigRepositoryImpl.getVendorsList() - success, count=${list.size}")
                Result.Success(list)
            }
            is Result.Error -> {
                Timber.e(result.exception, "ConfigRepositoryImpl.getVendorsList() - platform API failed")
                // The API error is returned unchanged, so callers get the original exception.
                result
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading state"))
        }
    }

    /**
     * Emits a fresh Result each time the DAO flow emits for this institution, with Success(null)
     * while no row exists. The cast widens Success to Result<VendorConfig?> so that catch can emit
     * an Error of the same type. After catch emits, the flow completes and stops observing the
     * table.
     */
    override fun getVendorConfig(institutionId: String): Flow<Result<VendorConfig?>> {
        return vendorConfigDao.getByInstitutionIdFlow(institutionId)
            .map { entity -> Result.Success(entity?.toDomain()) as Result<VendorConfig?> }
            .catch { e ->
                Timber.e(e, "ConfigRepositoryImpl.getVendorConfig() - error for institutionId=$institutionId")
                emit(Result.Error(e))
            }
    }

    /**
     * A missing row gives Success(null), not an error; only an exception thrown by the DAO becomes
     * Result.Error.
     */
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
        // The selected institution id from preferences is used as the vendor config key.
        val vendorId = preferencesManager.getSelectedInstitutionId()
        // A null or whitespace-only id such as "  " skips the database entirely and falls through
        // to Success(null).
        if (!vendorId.isNullOrBlank()) {
            return getVendorConfigOnce(vendorId)
        }
        Timber.d("ConfigRepositoryImpl.getCurrentVendorConfig() - no selected institution")
        return Result.Success(null)
    }

    /**
     * The config goes through toEntity, so the stored row has apiKeyEncrypted null and updatedAt
     * set to the current time.
     */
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

    /**
     * Unlike the local reads, this returns a non-null config on success, because the data comes
     * straight from the API response rather than from a possibly missing row.
     */
    override suspend fun syncVendorConfigFromRemote(institutionId: String): Result<VendorConfig> {
        Timber.d("ConfigRepositoryImpl.syncVendorConfigFromRemote() - institutionId=$institutionId (platform API)")
        val apiResult = safeApiCall { configApiService.getVendorDetails(institutionId) }
        return when (apiResult) {
            is Result.Success -> {
                val config = apiResult.data.toDomain()
                // The config is stored locally before it is returned, and a failed save is returned
                // instead. Readers of getVendorConfig's flow see the new row through the DAO.
                (saveVendorConfig(config) as? Result.Error)?.let { return it }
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

    /**
     * Same observe-and-catch pattern as getVendorConfig, keyed by the brand settings id rather
     * than the institution id.
     */
    override fun getBrandSettings(id: String): Flow<Result<BrandSettings?>> {
        return brandSettingsDao.getByIdFlow(id)
            .map { entity -> Result.Success(entity?.toDomain()) as Result<BrandSettings?> }
            .catch { e ->
                Timber.e(e, "ConfigRepositoryImpl.getBrandSettings() - error for id=$id")
                emit(Result.Error(e))
            }
    }

    /**
     * A missing row gives Success(null); only DAO exceptions become errors.
     */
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

    /**
     * updatedAt on the stored row is the time of this save, not a value carried on the domain
     * object.
     */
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

/**
 * apiKeyEncrypted and updatedAt are not carried into the domain model.
 */
private fun VendorConfigEntity.toDomain() = VendorConfig(
    institutionId = institutionId,
    institutionName = institutionName,
    baseUrl = baseUrl,
    brandPrimaryColorHex = brandPrimaryColorHex,
    brandSecondaryColorHex = brandSecondaryColorHex,
    logoUrl = logoUrl,
    featuredImageUrl = featuredImageUrl
)

/**
 * VendorConfig has no api key, so every entity built here has apiKeyEncrypted null; updatedAt is
 * stamped at conversion time.
 */
private fun VendorConfig.toEntity() = VendorConfigEntity(
    institutionId = institutionId,
    institutionName = institutionName,
    baseUrl = baseUrl,
    apiKeyEncrypted = null,
    brandPrimaryColorHex = brandPrimaryColorHex,
    brandSecondaryColorHex = brandSecondaryColorHex,
    logoUrl = logoUrl,
    featuredImageUrl = featuredImageUrl,
    updatedAt = System.currentTimeMillis()
)

/**
 * Field-for-field copy; the entity's updatedAt is not carried into the domain model.
 */
private fun BrandSettingsEntity.toDomain() = BrandSettings(
    id = id,
    primaryColorHex = primaryColorHex,
    secondaryColorHex = secondaryColorHex,
    institutionId = institutionId
)

/**
 * updatedAt is stamped with the current time at conversion, so every save refreshes it.
 */
private fun BrandSettings.toEntity() = BrandSettingsEntity(
    id = id,
    primaryColorHex = primaryColorHex,
    secondaryColorHex = secondaryColorHex,
    institutionId = institutionId,
    updatedAt = System.currentTimeMillis()
)

/**
 * Parse vendor list from an API response.
 * Expected: array of vendor objects or JSON like { "data": [ ... ] } or { "vendors": [ ... ] }.
 * Fields per item: id, name, api_base_url (or base_url), brand_color, brand_primary_color (or brand_color),
 * brand_secondary_color, logo_url, featured_image_url. Items with a blank id or name are skipped.
 */
internal fun parseVendorList(json: JsonElement): List<VendorListItem> {
    // A bare array is used directly. For an object, "data" is tried first and "vendors" second,
    // each only when it holds an array. For example, {"data": {}, "vendors": [...]} falls through
    // to "vendors" because "data" is not an array.
    val array: JsonArray? = when {
        json.isJsonArray -> json.asJsonArray
        json.isJsonObject -> {
            val obj = json.asJsonObject
            when {
                obj.has("data") && obj.get("data").isJsonArray -> obj.getAsJsonArray("data")
                obj.has("vendors") && obj.get("vendors").isJsonArray -> obj.getAsJsonArray("vendors")
                else -> null
            }
        }
        else -> null
    }
    // Primitives, JSON null and objects without a matching array all yield an empty list, not an
    // error.
    if (array == null) return emptyList()
    // Elements that are not objects are dropped. A missing id or name defaults to "", so takeIf
    // discards the item. For example, {"id": "7", "name": " "} is dropped because the name is
    // blank. brandPrimaryColor falls back to brand_color, so {"brand_color": "#123456"} fills both
    // brandColor and brandPrimaryColor.
    return array.mapNotNull { el ->
        if (!el.isJsonObject) return@mapNotNull null
        val o = el.asJsonObject
        VendorListItem(
            id = o.stringOrNull("id") ?: "",
            name = o.stringOrNull("name") ?: "",
            apiBaseUrl = o.stringOrNull("api_base_url") ?: o.stringOrNull("base_url"),
            brandColor = o.stringOrNull("brand_color"),
            brandPrimaryColor = o.stringOrNull("brand_primary_color") ?: o.stringOrNull("brand_color"),
            brandSecondaryColor = o.stringOrNull("brand_secondary_color"),
            logoUrl = o.stringOrNull("logo_url"),
            featuredImageUrl = o.stringOrNull("featured_image_url")
        ).takeIf { it.id.isNotBlank() && it.name.isNotBlank() }
    }
}

/**
 * An absent key and an explicit JSON null both give null. Otherwise Gson's asString returns
 * primitives as text, so "id": 7 yields "7" and "id": true yields "true".
 */
private fun JsonObject.stringOrNull(key: String): String? {
    if (!has(key)) return null
    val v = get(key)
    if (v == null || v.isJsonNull) return null
    return v.asString
}
