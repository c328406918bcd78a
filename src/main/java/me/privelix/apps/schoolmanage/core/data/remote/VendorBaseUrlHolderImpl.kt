package me.privelix.apps.schoolmanage.core.data.remote

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * In-memory store for vendor base URL, kept in a volatile field.
 * Stored values are trimmed and end with a trailing slash.
 */
@Singleton
class VendorBaseUrlHolderImpl @Inject constructor() : VendorBaseUrlHolder {

    /**
     * Volatile so a value set on one thread is seen by OkHttp threads without locking.
     */
    @Volatile
    override var baseUrl: String? = null
        set(value) {
            field = value?.trim()?.let { s ->
                if (s.endsWith("/")) s else "$s/"
            }
            // Only whether a URL is set is logged, never the URL itself.
            Timber.d("VendorBaseUrlHolder - set baseUrl=%s", if (field != null) "***" else "null")
        }
}
