/*
 * Immutable display model of one schedule with its courses, download status and progress; updates
 * require a copy.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

data class ScheduleCenterItem(
    val scheduleId: String,
    val name: String,
    val code: String,
    val courseCount: Int,
    val status: CenterDownloadStatus,
    val downloadProgress: Int = 0,
    val isDownloading: Boolean = false,
    val courses: List<ScheduleCourseItem>
)
