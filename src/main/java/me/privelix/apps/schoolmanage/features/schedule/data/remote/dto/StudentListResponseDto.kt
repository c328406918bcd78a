/*
 * Holds the student list parsed from a course's students response, under "students".
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StudentListResponseDto(
    @SerializedName("students") val students: List<StudentDto> = emptyList()
)
