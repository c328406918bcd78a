/*
 * Wraps the course array under the "courses" key. An absent key leaves an empty list.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CourseListResponseDto(
    @SerializedName("courses") val courses: List<CourseDto> = emptyList()
)
