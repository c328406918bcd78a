/*
 * Reply to an attendance upload; the repository only logs uploaded_count.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UploadAttendanceResponseDto(
    @SerializedName("uploaded_count") val uploadedCount: Int = 0
)
