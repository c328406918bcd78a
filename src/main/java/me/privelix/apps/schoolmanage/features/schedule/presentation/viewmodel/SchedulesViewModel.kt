/*
 * Holds the schedules screen state as a StateFlow and changes it through two use cases. On
 * creation it stores today's display date and loads the schedules for today. Each loaded schedule
 * becomes a center item. Download and update events mark one center as downloading and call the
 * download use case. On success the whole list is reloaded, so each center's status comes from
 * fresh data rather than being patched in place.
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
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.model.ScheduleDownloadStatus
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.DownloadCourseDataUseCase
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetSchedulesUseCase

@HiltViewModel
class SchedulesViewModel @Inject constructor(
    private val getSchedulesUseCase: GetSchedulesUseCase,
    private val downloadCourseDataUseCase: DownloadCourseDataUseCase
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in a given copy survive across
     * loads and downloads.
     */
    private val _uiState = MutableStateFlow(SchedulesUiState())
    val uiState: StateFlow<SchedulesUiState> = _uiState.asStateFlow()

    init {
        // The date is set before the first load, so the header shows it while loading and also
        // after a failed load.
        _uiState.value = _uiState.value.copy(todayDate = formatTodayDate())
        loadSchedules()
    }

    /**
     * UpdateAll and DownloadPackage both end in performDownload. LoadSchedules and RefreshSchedule
     * both end in loadSchedules.
     */
    fun handleEvent(event: SchedulesUiEvent) {
        when (event) {
            is SchedulesUiEvent.LoadSchedules -> loadSchedules()
            is SchedulesUiEvent.RefreshSchedule -> refreshSchedule(event.scheduleId)
            is SchedulesUiEvent.OpenCalendar -> {}
            is SchedulesUiEvent.ScheduleCourseClick -> {}
            is SchedulesUiEvent.UpdateAll -> updateSchedulePackage(event.scheduleId)
            is SchedulesUiEvent.DownloadPackage -> downloadSchedulePackage(event.scheduleId)
        }
    }

    private fun formatTodayDate(): String {
        // Uses the device locale, so the month name is spelled out in the user's language,
        // followed by the day and the four-digit year.
        val sdf = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun loadSchedules() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // The query passes the fixed yyyy-MM-dd string from formatTodayDateApi, not the
            // localized display string.
            val result = getSchedulesUseCase(formatTodayDateApi())
            when (result) {
                is Result.Success -> {
                    // Success replaces the centers list wholesale. The new items are built without
                    // downloadProgress or isDownloading, so those fields take the item's
                    // constructor defaults.
                    _uiState.value = _uiState.value.copy(
                        todayDate = formatTodayDate(),
                        centers = result.data.map { scheduleToCenterItem(it) },
                        isLoading = false
                    )
                }
                is Result.Error -> {
                    // On error the previous centers are kept but every isDownloading flag is
                    // cleared, so a failed reload after a download leaves no center stuck in the
                    // downloading state.
                    _uiState.value = _uiState.value.copy(
                        todayDate = formatTodayDate(),
                        centers = _uiState.value.centers.map { center ->
                            center.copy(isDownloading = false)
                        },
                        isLoading = false
                    )
                }
                is Result.Loading -> { /* Already set */ }
            }
        }
    }

    private fun scheduleToCenterItem(schedule: Schedule): ScheduleCenterItem {
        // The when is exhaustive over the domain enum, so a new domain status will not compile
        // until it is mapped here.
        val status = when (schedule.downloadStatus) {
            ScheduleDownloadStatus.DOWNLOADED -> CenterDownloadStatus.DOWNLOADED
            ScheduleDownloadStatus.UPDATE_AVAILABLE -> CenterDownloadStatus.UPDATE_AVAILABLE
            ScheduleDownloadStatus.NOT_DOWNLOADED -> CenterDownloadStatus.NOT_DOWNLOADED
        }
        return ScheduleCenterItem(
            scheduleId = schedule.id,
            name = schedule.name,
            code = schedule.code,
            courseCount = schedule.courses.size,
            status = status,
            courses = schedule.courses.map { course ->
                ScheduleCourseItem(
                    id = course.id,
                    name = course.name,
                    code = course.code,
                    timeRange = course.timeRange,
                    studentCount = course.studentCount
                )
            }
        )
    }

    private fun formatTodayDateApi(): String {
        // Locale.US keeps the digits and the format stable whatever the device locale is.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return sdf.format(Date())
    }

    private fun refreshSchedule(scheduleId: String) {
        loadSchedules()
    }

    private fun updateSchedulePackage(scheduleId: String) {
        performDownload(scheduleId)
    }

    private fun downloadSchedulePackage(scheduleId: String) {
        performDownload(scheduleId)
    }

    private fun performDownload(scheduleId: String) {
        viewModelScope.launch {
            // Only the center whose scheduleId matches is reset to progress 0 and marked
            // downloading. If no center matches, the list is unchanged but the download still
            // runs.
            _uiState.value = _uiState.value.copy(
                centers = _uiState.value.centers.map { center ->
                    if (center.scheduleId == scheduleId) center.copy(downloadProgress = 0, isDownloading = true)
                    else center
                }
            )
            val result = downloadCourseDataUseCase(scheduleId)
            when (result) {
                is Result.Success -> {
                    // Flags are not cleared here. The reload rebuilds every item, which drops the
                    // downloading state and picks up the new status.
                    loadSchedules()
                }
                is Result.Error -> {
                    // On failure only this center's isDownloading is cleared. Its downloadProgress
                    // keeps whatever value it last had.
                    _uiState.value = _uiState.value.copy(
                        centers = _uiState.value.centers.map { center ->
                            if (center.scheduleId == scheduleId) center.copy(isDownloading = false)
                            else center
                        }
                    )
                }
                is Result.Loading -> {}
            }
        }
    }
}
