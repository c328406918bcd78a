/*
 * Generic keyed storage contract; every call suspends and wraps its outcome in Result, and a
 * successful getById may carry null.
 */
package me.privelix.apps.schoolmanage.core.data.local

import me.privelix.apps.schoolmanage.core.common.Result

interface LocalDataSource<T> {
    suspend fun save(item: T): Result<Unit>
    suspend fun saveAll(items: List<T>): Result<Unit>
    suspend fun getById(id: String): Result<T?>
    suspend fun getAll(): Result<List<T>>
    suspend fun delete(id: String): Result<Unit>
    suspend fun deleteAll(): Result<Unit>
    suspend fun clear(): Result<Unit>
}
