/*
 * Immutable schedule value carrying its courses and download state; the course count is read from
 * the course list each time it is accessed.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

/**
 * Schedule entity with courses
 */
data class Schedule(
    val id: String,
    val name: String,
    val code: String,
    val date: String = "",
    val courses: List<Course> = emptyList(),
    val downloadStatus: ScheduleDownloadStatus = ScheduleDownloadStatus.NOT_DOWNLOADED
) {
    val courseCount: Int
        get() = courses.size
}
