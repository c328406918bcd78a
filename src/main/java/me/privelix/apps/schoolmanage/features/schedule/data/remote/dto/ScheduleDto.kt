/*
 * One schedule, with its date kept as a raw string and its courses nested inside. Missing keys
 * fall back to the defaults.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ScheduleDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("courses") val courses: List<CourseDto> = emptyList()
)
