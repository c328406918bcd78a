/*
 * Converts a domain attendance upload into the request DTO tree by walking it top down. The public
 * toDto on AttendanceUpload maps each course, and each course maps its student entries. Field
 * values pass through unchanged, and map keeps the list order at every level.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.mapper

import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.CourseAttendanceDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.StudentAttendanceDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.UploadAttendanceRequestDto
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceUpload
import me.privelix.apps.schoolmanage.features.schedule.domain.model.CourseAttendance
import me.privelix.apps.schoolmanage.features.schedule.domain.model.StudentAttendance

/**
 * Maps domain [AttendanceUpload] to the upload request DTO.
 */
object AttendanceUploadMapper {

    /**
     * This is a member extension, so callers reach it inside with(AttendanceUploadMapper) or by
     * importing the object's member.
     */
    fun AttendanceUpload.toDto(): UploadAttendanceRequestDto =
        UploadAttendanceRequestDto(
            scheduleId = scheduleId,
            courses = courses.map { it.toDto() }
        )

    private fun CourseAttendance.toDto(): CourseAttendanceDto =
        CourseAttendanceDto(
            courseCode = courseCode,
            attendance = attendance.map { it.toDto() }
        )

    private fun StudentAttendance.toDto(): StudentAttendanceDto =
        StudentAttendanceDto(
            regNumber = regNumber,
            timestamp = timestamp
        )
}
