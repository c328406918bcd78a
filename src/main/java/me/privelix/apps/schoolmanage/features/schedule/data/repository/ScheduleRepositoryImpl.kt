package me.privelix.apps.schoolmanage.features.schedule.data.repository

import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.CourseDto
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Course
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.model.ScheduleDownloadStatus
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Student

/**
 * Courses are passed in rather than read from the entity. Any downloadedAt above zero counts as
 * downloaded: for example, 0 gives NOT_DOWNLOADED and 1700000000000 gives DOWNLOADED.
 */
internal fun ScheduleEntity.toDomain(courses: List<Course>) = Schedule(
    id = id,
    name = name,
    code = code,
    date = date,
    courses = courses,
    downloadStatus = if (downloadedAt > 0L)
        ScheduleDownloadStatus.DOWNLOADED else ScheduleDownloadStatus.NOT_DOWNLOADED
)

private fun CourseEntity.toDomain() = Course(
    id = id,
    scheduleId = scheduleId,
    name = name,
    code = code,
    timeRange = timeRange,
    studentCount = studentCount
)

private fun StudentEntity.toDomain() = Student(
    id = id,
    courseId = courseId,
    name = name,
    registrationNumber = registrationNumber,
    photoUrl = photoUrl
)

/**
 * A whitespace-only scheduleId such as "  " becomes "", so blank IDs always map to the empty
 * string.
 */
private fun CourseDto.toDomain() = Course(
    id = id,
    scheduleId = scheduleId.ifBlank { "" },
    name = name,
    code = code,
    timeRange = timeRange,
    studentCount = studentCount
)
