/*
 * Request-body shape that groups attendance records under one course code for the upload call.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CourseAttendanceDto(
    @SerializedName("courseCode") val courseCode: String,
    @SerializedName("attendance") val attendance: List<StudentAttendanceDto>
)
