/*
 * Declares suspending schedule operations: list schedules for a date, load one schedule's details,
 * download its course data, fetch a course's students, and save and upload attendance records.
 * Every operation except the two attendance counts wraps its outcome in Result, so callers must
 * unwrap it; the counts come back as a bare Int.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceRecord
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Student

/**
 * Repository interface for schedule operations
 */
interface ScheduleRepository {
    suspend fun getSchedules(date: String): Result<List<Schedule>>
    suspend fun getScheduleDetails(scheduleId: String): Result<Schedule>
    suspend fun downloadCourseData(scheduleId: String): Result<Unit>
    suspend fun getCourseStudents(courseId: String): Result<List<Student>>
    suspend fun saveAttendanceRecord(record: AttendanceRecord): Result<Unit>
    suspend fun getUnsyncedAttendanceCount(): Int
    suspend fun getTotalAttendanceCount(): Int
    suspend fun uploadAttendance(): Result<Int>
}
