/*
 * Uploads locally stored attendance records and shows record counts, connectivity and a short sync
 * history for one screen. Every value the screen reads lives in one state flow, and each write
 * replaces it with a modified copy. Construction loads the counts and starts following
 * connectivity. handleEvent sends sync and retry events to startSync, which calls the upload use
 * case, prepends a success or failure entry to the history and reloads the counts only on success.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetTotalAttendanceCountUseCase
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetUnsyncedAttendanceCountUseCase
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.UploadAttendanceUseCase

@HiltViewModel
class SyncAttendanceViewModel @Inject constructor(
    private val uploadAttendanceUseCase: UploadAttendanceUseCase,
    private val getUnsyncedAttendanceCountUseCase: GetUnsyncedAttendanceCountUseCase,
    private val getTotalAttendanceCountUseCase: GetTotalAttendanceCountUseCase,
    private val connectivityMonitor: ConnectivityMonitor,
) : ViewModel() {
    /**
     * Only this class writes the state; callers read it through uiState.
     */
    private val _uiState = MutableStateFlow(SyncAttendanceUiState())
    val uiState: StateFlow<SyncAttendanceUiState> = _uiState.asStateFlow()

    init {
        refreshCounts()
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, so isOnline follows every value the
            // monitor emits.
            connectivityMonitor.connectivity().collect { online ->
                _uiState.update { it.copy(isOnline = online) }
            }
        }
    }

    private fun refreshCounts() {
        viewModelScope.launch {
            // These are two separate calls, so the total and unsynced counts are read at slightly
            // different moments.
            val total = getTotalAttendanceCountUseCase()
            val unsynced = getUnsyncedAttendanceCountUseCase()
            // pendingRecords is the unsynced count; syncedRecords is total minus unsynced, never
            // below zero: 120 total and 30 unsynced give 90, and 10 total with 15 unsynced gives 0.
            _uiState.value = _uiState.value.copy(
                totalRecords = total,
                pendingRecords = unsynced,
                syncedRecords = (total - unsynced).coerceAtLeast(0),
            )
        }
    }

    /**
     * ViewAllHistory and Help leave the state unchanged here.
     */
    fun handleEvent(event: SyncAttendanceUiEvent) {
        when (event) {
            is SyncAttendanceUiEvent.SyncNow -> startSync()
            is SyncAttendanceUiEvent.RetrySync -> retrySync(event.historyItemId)
            is SyncAttendanceUiEvent.ViewAllHistory -> Unit
            is SyncAttendanceUiEvent.Help -> Unit
        }
    }

    private fun startSync() {
        viewModelScope.launch {
            val pendingRecords = _uiState.value.pendingRecords
            // The pending count comes from the last refresh; at zero or below, nothing is uploaded
            // and no history entry is added.
            if (pendingRecords <= 0) return@launch
            // The message uses the count read before the upload, which can differ from the count
            // the upload reports.
            _uiState.value = _uiState.value.copy(
                isSyncing = true,
                syncProgress = 0,
                syncMessage = "Uploading $pendingRecords student records",
            )

            when (val result = uploadAttendanceUseCase()) {
                is Result.Success -> {
                    // The upload's result is stored as the entry's recordCount.
                    val count = result.data
                    // The new entry goes first, followed by at most four older ones, so the
                    // history never exceeds five: with five entries, the oldest is dropped.
                    _uiState.value = _uiState.value.copy(
                        isSyncing = false,
                        syncProgress = 100,
                        syncHistory = listOf(
                            SyncHistoryItem(
                                id = "new-${System.currentTimeMillis()}",
                                title = "Successful Sync",
                                timestamp = formatNow(),
                                recordCount = count,
                                isSuccess = true,
                            ),
                        ) + _uiState.value.syncHistory.take(4),
                    )
                    // This starts its own coroutine, so pending and synced counts update after the
                    // history entry appears.
                    refreshCounts()
                }

                is Result.Error -> {
                    // On failure, syncProgress keeps its last value and the counts are not
                    // reloaded.
                    _uiState.value = _uiState.value.copy(
                        isSyncing = false,
                        syncHistory = listOf(
                            SyncHistoryItem(
                                id = "fail-${System.currentTimeMillis()}",
                                title = "Sync Failed",
                                timestamp = formatNow(),
                                recordCount = 0,
                                isSuccess = false,
                                isRetryable = true,
                            ),
                        ) + _uiState.value.syncHistory.take(4),
                    )
                }

                is Result.Loading -> Unit
            }
        }
    }

    private fun retrySync(historyItemId: String) {
        viewModelScope.launch {
            // An unknown id, or an entry not marked retryable, ends the retry silently.
            val item = _uiState.value.syncHistory.firstOrNull { it.id == historyItemId } ?: return@launch
            if (!item.isRetryable) return@launch
            // A retry runs the same full upload as SyncNow rather than re-sending only that
            // entry's records.
            startSync()
        }
    }

    /**
     * Both formatters use the default locale, giving abbreviated month, day and year, then 12-hour
     * time with an AM/PM marker, joined by a bullet.
     */
    private fun formatNow(): String {
        val format = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return "${format.format(Date())} • ${timeFormat.format(Date())}"
    }
}
