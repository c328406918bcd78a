/*
 * Declares the Retrofit suspend calls that read schedules, their courses and a course's students,
 * and that upload attendance. The reads return a raw JsonElement for the caller to map onto DTOs.
 * Only the upload is typed in both directions.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.api

import com.google.gson.JsonElement
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.UploadAttendanceRequestDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.UploadAttendanceResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ScheduleApiService {

    @GET("schedules")
    suspend fun getSchedules(): JsonElement

    /**
     * scheduleId is URL-encoded into the path, so a slash inside it stays within one segment.
     */
    @GET("schedules/{scheduleId}")
    suspend fun getScheduleDetails(
        @Path("scheduleId") scheduleId: String
    ): JsonElement

    @GET("schedules/{scheduleId}/courses")
    suspend fun getScheduleCourses(
        @Path("scheduleId") scheduleId: String
    ): JsonElement

    @GET("courses/{courseId}/students")
    suspend fun getCourseStudents(
        @Path("courseId") courseId: String
    ): JsonElement

    @POST("attendance/upload")
    suspend fun uploadAttendance(
        @Body body: UploadAttendanceRequestDto
    ): UploadAttendanceResponseDto
}
