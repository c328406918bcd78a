/*
 * Forwards brand settings to the repository for saving, adding no validation or transformation of
 * its own.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository

/**
 * Use case for saving brand settings.
 */
class SaveBrandSettingsUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    /**
     * The repository's Result is returned as is, so callers handle failure themselves.
     */
    suspend operator fun invoke(settings: BrandSettings): Result<Unit> {
        return configRepository.saveBrandSettings(settings)
    }
}
