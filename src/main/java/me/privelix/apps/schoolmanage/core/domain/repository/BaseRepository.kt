/*
 * Suspend CRUD contract for id-keyed models; every outcome is wrapped in Result, and getById's
 * nullable type lets a successful lookup find nothing.
 */
package me.privelix.apps.schoolmanage.core.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.domain.model.BaseModel

interface BaseRepository<T : BaseModel> {
    suspend fun getAll(): Result<List<T>>
    suspend fun getById(id: String): Result<T?>
    suspend fun save(item: T): Result<Unit>
    suspend fun delete(id: String): Result<Unit>
}
