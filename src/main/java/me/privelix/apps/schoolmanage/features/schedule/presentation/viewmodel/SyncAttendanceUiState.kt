/*
 * Holds the attendance sync screen's state. The default counts agree: 42 pending plus 1198 synced
 * gives 1240 total. The default message repeats the pending count, so these defaults must change
 * together.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

data class SyncAttendanceUiState(
    val isOnline: Boolean = false,
    val totalRecords: Int = 1240,
    val pendingRecords: Int = 42,
    val syncedRecords: Int = 1198,
    val isSyncing: Boolean = false,
    val syncProgress: Int = 0,
    val syncMessage: String = "Uploading 42 student records",
    val syncHistory: List<SyncHistoryItem> = emptyList()
)
