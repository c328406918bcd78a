/*
 * Three states of a schedule's local copy; Schedule defaults to NOT_DOWNLOADED.
 */
package me.privelix.apps.schoolmanage.features.schedule.domain.model

/**
 * Schedule download status
 */
enum class ScheduleDownloadStatus {
    DOWNLOADED,
    UPDATE_AVAILABLE,
    NOT_DOWNLOADED
}
