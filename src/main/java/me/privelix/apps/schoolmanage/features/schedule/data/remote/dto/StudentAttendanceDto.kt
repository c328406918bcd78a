/*
 * One student's attendance entry within CourseAttendanceDto, with the timestamp sent as a plain
 * string.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StudentAttendanceDto(
    @SerializedName("regNumber") val regNumber: String,
    @SerializedName("timestamp") val timestamp: String
)
