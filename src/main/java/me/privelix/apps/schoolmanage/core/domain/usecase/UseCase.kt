/*
 * Parameterless use case variant, called as useCase() to get Result<R>.
 */
package me.privelix.apps.schoolmanage.core.domain.usecase

import me.privelix.apps.schoolmanage.core.common.Result

interface UseCase<R> {
    suspend operator fun invoke(): Result<R>
}
