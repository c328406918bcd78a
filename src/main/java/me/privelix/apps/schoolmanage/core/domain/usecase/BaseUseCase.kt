/*
 * Parameterized use case, invoked like a function: useCase(params) yields Result<R>.
 */
package me.privelix.apps.schoolmanage.core.domain.usecase

import me.privelix.apps.schoolmanage.core.common.Result

interface BaseUseCase<P, R> {
    suspend operator fun invoke(parameters: P): Result<R>
}
