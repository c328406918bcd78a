/*
 * Gson body pairing a schedule id with per-course attendance lists, keyed "scheduleId" and
 * "courses".
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UploadAttendanceRequestDto(
    @SerializedName("scheduleId") val scheduleId: String,
    @SerializedName("courses") val courses: List<CourseAttendanceDto>
)
