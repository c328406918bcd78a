package me.privelix.apps.schoolmanage

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository

/**
 * What SMApp reads at start to put the stored vendor base URL into the holder.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VendorBaseUrlInitEntryPoint {
    fun preferencesManager(): PreferencesManager
    fun configRepository(): ConfigRepository
    fun vendorBaseUrlHolder(): VendorBaseUrlHolder
}
