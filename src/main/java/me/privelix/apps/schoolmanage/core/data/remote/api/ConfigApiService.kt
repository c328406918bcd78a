/*
 * Retrofit vendor endpoints: the list returns an untyped Gson tree, while one vendor, picked by
 * the ID in the path, binds to VendorConfigDto.
 */
package me.privelix.apps.schoolmanage.core.data.remote.api

import com.google.gson.JsonElement
import me.privelix.apps.schoolmanage.core.data.remote.dto.VendorConfigDto
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApiService {
    
    @GET("vendors")
    suspend fun getVendors(): JsonElement
    
    @GET("vendors/{vendorId}")
    suspend fun getVendorDetails(@Path("vendorId") vendorId: String): VendorConfigDto
}
