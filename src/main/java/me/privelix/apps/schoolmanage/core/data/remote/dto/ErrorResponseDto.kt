/*
 * Error body shape where every field is nullable, and details maps each key to a list of messages.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ErrorResponseDto(
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("details") val details: Map<String, List<String>>? = null
)
