/*
 * Defines the user actions on the attendance sync screen. Only RetrySync carries data: the id of
 * the history item to retry.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

sealed class SyncAttendanceUiEvent {
    object SyncNow : SyncAttendanceUiEvent()
    data class RetrySync(val historyItemId: String) : SyncAttendanceUiEvent()
    object ViewAllHistory : SyncAttendanceUiEvent()
    object Help : SyncAttendanceUiEvent()
}
