/*
 * Wraps the schedule array under the "schedules" key and defaults to an empty list.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ScheduleListResponseDto(
    @SerializedName("schedules") val schedules: List<ScheduleDto> = emptyList()
)
