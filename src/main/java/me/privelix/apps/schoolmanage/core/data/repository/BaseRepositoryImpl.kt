/*
 * Generic repository base that reads remote-first and falls back to the local source, caching
 * whatever the remote returns. Saves go only to the local source, and deletes go to the remote and
 * then the local source. Either source may be null; the safe calls skip a missing one, so a
 * subclass can supply one source or both.
 */
package me.privelix.apps.schoolmanage.core.data.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.LocalDataSource
import me.privelix.apps.schoolmanage.core.data.remote.RemoteDataSource
import me.privelix.apps.schoolmanage.core.domain.model.BaseModel
import me.privelix.apps.schoolmanage.core.domain.repository.BaseRepository

abstract class BaseRepositoryImpl<T : BaseModel>(
    private val remoteDataSource: RemoteDataSource<T>? = null,
    private val localDataSource: LocalDataSource<T>? = null
) : BaseRepository<T> {

    override suspend fun getAll(): Result<List<T>> {
        return try {
            // Try remote data source first (if available)
            val remoteData = remoteDataSource?.getAll()?.getOrNull()
            // Null here means either no remote source or a null result from getOrNull; both cases
            // drop to the local read.
            if (remoteData != null) {
                // Save to local data source for caching
                localDataSource?.saveAll(remoteData)
                // The saveAll outcome is not checked, so the remote list is returned whatever the
                // cache write reports.
                Result.Success(remoteData)
            } else {
                // Fall back to local data source
                val localData = localDataSource?.getAll()?.getOrNull()
                if (localData != null) {
                    Result.Success(localData)
                } else {
                    // Reached when neither source produced data, including when both sources are
                    // null.
                    Result.Error(Exception("No data source available"))
                }
            }
        } catch (e: Exception) {
            // On failure, try local
            localDataSource?.getAll()?.getOrNull()?.let { localData ->
                Result.Success(localData)
            } ?: Result.Error(e)
        }
    }

    /**
     * Follows the same remote-then-local order for one item. For example, if the remote gives null
     * for "42" and the local source has that item, the local item is returned with no cache write.
     */
    override suspend fun getById(id: String): Result<T> {
        return try {
            // Try remote data source first
            val remoteData = remoteDataSource?.getById(id)?.getOrNull()
            if (remoteData != null) {
                // Update local cache
                localDataSource?.save(remoteData)
                Result.Success(remoteData)
            } else {
                // Fall back to local data source
                val localData = localDataSource?.getById(id)?.getOrNull()
                if (localData != null) {
                    Result.Success(localData)
                } else {
                    Result.Error(Exception("Item not found"))
                }
            }
        } catch (e: Exception) {
            // On failure, try local
            localDataSource?.getById(id)?.getOrNull()?.let { localData ->
                Result.Success(localData)
            } ?: Result.Error(e)
        }
    }

    /**
     * The remote source is never used here, so with no local source this returns Error even when a
     * remote source exists.
     */
    override suspend fun save(item: T): Result<Unit> {
        return try {
            // Save operations go to the local data source only
            val localResult = localDataSource?.save(item)?.getOrNull()
            if (localResult != null) {
                Result.Success(Unit)
            } else {
                Result.Error(Exception("Local data source not available"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Only the local outcome decides success; the remote delete result is not inspected. If the
     * remote call throws, the local delete is skipped and the catch returns Error.
     */
    override suspend fun delete(id: String): Result<Unit> {
        return try {
            // Delete from remote first (if available)
            remoteDataSource?.delete(id)
            // Then delete from local
            localDataSource?.delete(id)?.getOrNull()?.let {
                Result.Success(Unit)
            } ?: Result.Error(Exception("Local data source not available"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
