package me.privelix.apps.schoolmanage.core.data.remote

/**
 * In-memory holder for the vendor/tenant base URL (e.g. "https://school.example/")
 * used by [TenantBaseUrlInterceptor] to rewrite the placeholder URL at request time.
 */
interface VendorBaseUrlHolder {
    /**
     * Null until set; TenantBaseUrlInterceptor then uses its fallback base URL.
     */
    var baseUrl: String?
}
