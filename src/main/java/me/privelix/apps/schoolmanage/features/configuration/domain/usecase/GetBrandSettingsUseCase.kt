/*
 * Wraps the repository's one-shot brand settings read so callers get a single Result instead of
 * observing a Flow.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.configuration.domain.model.BrandSettings
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository

/**
 * Use case for loading brand settings.
 */
class GetBrandSettingsUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    /**
     * The default id matches the repository default, and Success(null) passes through unchanged.
     */
    suspend operator fun invoke(id: String = "default"): Result<BrandSettings?> {
        return configRepository.getBrandSettingsOnce(id)
    }
}
