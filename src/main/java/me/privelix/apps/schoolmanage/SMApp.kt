/*
 * On process start, loads the vendor configuration for an institution chosen in an earlier
 * session. It stores that vendor's base URL in a shared holder used by tenant API calls. The work
 * runs on a background IO coroutine, so onCreate returns without waiting. Dependencies are pulled
 * through a Hilt entry point inside that coroutine.
 */
package me.privelix.apps.schoolmanage

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import timber.log.Timber

@HiltAndroidApp
class SMApp : Hilt_SMApp() {
    override fun onCreate() {
        super.onCreate()
        initVendorBaseUrlIfNeeded()
    }

    private fun initVendorBaseUrlIfNeeded() {
        // This scope is bound to no lifecycle. SupervisorJob keeps one failing child from
        // cancelling the scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val entryPoint = EntryPointAccessors.fromApplication(
                applicationContext,
                VendorBaseUrlInitEntryPoint::class.java
            )
            val preferencesManager = entryPoint.preferencesManager()
            val selectedInstitutionId = preferencesManager.getSelectedInstitutionId()
            // With no saved institution, for example on first install, nothing is loaded and the
            // holder keeps its current value.
            if (selectedInstitutionId.isNullOrBlank()) {
                return@launch
            }
            Timber.d("SMApp - loading vendor base URL for selected institution %s", selectedInstitutionId)
            val configRepository = entryPoint.configRepository()
            // Any non-Success result is ignored. A Success with null data or a null baseUrl also
            // leaves the holder unchanged.
            when (val vendorResult = configRepository.getCurrentVendorConfig()) {
                is Result.Success -> {
                    vendorResult.data?.baseUrl?.let { baseUrl ->
                        entryPoint.vendorBaseUrlHolder().baseUrl = baseUrl
                        Timber.d("SMApp - vendor base URL set for tenant API")
                    }
                }
                else -> Unit
            }
        }
    }
}
