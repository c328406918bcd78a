/*
 * Forwards a vendor config to the repository's save call with no checks or changes of its own.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.usecase

import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.configuration.domain.model.VendorConfig
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository

/**
 * Use case for saving vendor config.
 */
class SaveVendorConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    /**
     * Returns the repository's Result unchanged, and a success carries Unit, so no saved copy
     * comes back.
     */
    suspend operator fun invoke(config: VendorConfig): Result<Unit> {
        return configRepository.saveVendorConfig(config)
    }
}
