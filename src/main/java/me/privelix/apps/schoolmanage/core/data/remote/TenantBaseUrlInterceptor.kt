/*
 * Lets requests be built against a placeholder host and points them at the current vendor base URL
 * when they are sent. The holder is read on every request, so changing it redirects later calls
 * without rebuilding the client. The injected fallback is used while the holder is unset.
 */
package me.privelix.apps.schoolmanage.core.data.remote

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.di.NetworkModule
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Rewrites placeholder base URL (https://tenant.dynamic/) to the actual vendor base URL at request time.
 */
@Singleton
class TenantBaseUrlInterceptor @Inject constructor(
    private val vendorBaseUrlHolder: VendorBaseUrlHolder,
    @Named(NetworkModule.BASE_URL_NAMED) private val fallbackBaseUrl: String,
) : Interceptor {

    companion object {
        const val PLACEHOLDER_HOST = "tenant.dynamic"
        const val PLACEHOLDER_BASE_URL = "https://tenant.dynamic/"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        if (url.host != PLACEHOLDER_HOST) return chain.proceed(request)
        val base = vendorBaseUrlHolder.baseUrl
            ?: run {
                Timber.w("TenantBaseUrlInterceptor - vendor base URL not set, using fallback")
                fallbackBaseUrl
            }
        val newUrl = url.toString().replace(PLACEHOLDER_BASE_URL, base)
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
