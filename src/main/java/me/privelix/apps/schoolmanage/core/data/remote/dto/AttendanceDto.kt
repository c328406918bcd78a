/*
 * Attendance counts bound from snake_case JSON keys, each defaulting to zero.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AttendanceDto(
    @SerializedName("present") val present: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pending_verification") val pendingVerification: Int = 0
)
