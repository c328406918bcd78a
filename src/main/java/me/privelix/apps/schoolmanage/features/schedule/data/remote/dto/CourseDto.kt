/*
 * One course as sent by the server. Every field has a default, so a key missing from the JSON
 * keeps its empty string or zero.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CourseDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("schedule_id") val scheduleId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("time_range") val timeRange: String = "",
    @SerializedName("student_count") val studentCount: Int = 0
)
