package me.privelix.apps.schoolmanage.core.data.remote

import me.privelix.apps.schoolmanage.core.common.Result

/**
 * Generic remote data source whose calls are wrapped in a [Result].
 */
interface RemoteDataSource<T> {
    suspend fun getAll(): Result<List<T>>
    /**
     * A null value inside the result reports an absent item without an error.
     */
    suspend fun getById(id: String): Result<T?>
    suspend fun create(item: T): Result<T>
    suspend fun update(item: T): Result<T>
    suspend fun delete(id: String): Result<Unit>
}
