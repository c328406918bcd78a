/*
 * Holds the screen state for one course within a schedule, seeded from navigation arguments and
 * then refreshed from use cases. On creation it reads ids and URL-encoded labels from the saved
 * state and fills in today's date, free internal storage and the device model. It then starts a
 * connectivity collector and, when the ids are present, loads the schedule name and the student
 * list. Each load runs in its own coroutine and writes into the single state flow, so results land
 * in whatever order they finish. The check-for-updates and resume-download events both run one
 * download and, on success, repeat both loads.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

import android.content.Context
import android.os.Build
import android.os.StatFs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.URLDecoder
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
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.DownloadCourseDataUseCase
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetCourseStudentsUseCase
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetScheduleDetailsUseCase

@HiltViewModel
class CourseDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getScheduleDetailsUseCase: GetScheduleDetailsUseCase,
    private val getCourseStudentsUseCase: GetCourseStudentsUseCase,
    private val downloadCourseDataUseCase: DownloadCourseDataUseCase,
    private val connectivityMonitor: ConnectivityMonitor,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * This flow is the only mutable state. uiState exposes it read-only, and every change copies
     * the current value.
     */
    private val _uiState = MutableStateFlow(CourseDetailsUiState())
    val uiState: StateFlow<CourseDetailsUiState> = _uiState.asStateFlow()

    init {
        // A missing id becomes an empty string, which later skips the matching load below.
        val scheduleId = savedStateHandle.get<String>("scheduleId").orEmpty()
        val courseId = savedStateHandle.get<String>("courseId").orEmpty()
        // Text arguments go through URL decoding, so a route value such as "Algebra%20I" is shown
        // as "Algebra I".
        val courseCode = savedStateHandle.decodeUtf8("courseCode")
        val courseName = savedStateHandle.decodeUtf8("courseName")
        val timeRange = savedStateHandle.decodeUtf8("timeRange")
        val scheduleName = savedStateHandle.decodeUtf8("scheduleName")
        // This count is only shown until loadCourseStudents replaces it with the loaded list size.
        val initialStudentCount = savedStateHandle.get<Int>("studentCount") ?: 0

        _uiState.value = _uiState.value.copy(
            scheduleId = scheduleId,
            courseId = courseId,
            courseCode = courseCode,
            courseName = courseName,
            date = formatTodayDate(),
            timeRange = timeRange,
            scheduleName = scheduleName,
            studentCount = initialStudentCount,
            storageFree = formatStorageFree(),
            deviceName = Build.MODEL ?: "Android"
        )

        // The collector lives as long as viewModelScope and rewrites both network fields on every
        // emitted value.
        viewModelScope.launch {
            connectivityMonitor.connectivity().collect { isOnline ->
                _uiState.update {
                    it.copy(
                        networkStatus = if (isOnline) "Connected" else "Offline",
                        networkSubtext = if (isOnline) "Internet available" else "No internet connection"
                    )
                }
            }
        }

        if (scheduleId.isNotEmpty()) {
            loadScheduleDetails(scheduleId)
        }
        if (courseId.isNotEmpty()) {
            loadCourseStudents(courseId)
        }
    }

    /**
     * A missing or blank value yields "". If decoding throws, for example on a malformed "%zz",
     * the raw string is returned unchanged.
     */
    private fun SavedStateHandle.decodeUtf8(key: String): String {
        val raw = get<String>(key) ?: return ""
        return if (raw.isBlank()) "" else runCatching { URLDecoder.decode(raw, "UTF-8") }.getOrDefault(raw)
    }

    private fun loadScheduleDetails(scheduleId: String) {
        viewModelScope.launch {
            when (val result = getScheduleDetailsUseCase(scheduleId)) {
                is Result.Success -> {
                    // A successful result with null data leaves the state untouched.
                    val schedule = result.data ?: return@launch
                    _uiState.value = _uiState.value.copy(
                        // Only the schedule name is updated.
                        scheduleName = schedule.name
                    )
                }
                is Result.Error -> Unit
                is Result.Loading -> Unit
            }
        }
    }

    private fun loadCourseStudents(courseId: String) {
        viewModelScope.launch {
            when (val result = getCourseStudentsUseCase(courseId)) {
                is Result.Success -> {
                    val students = result.data
                    // Replaces the studentCount argument with the loaded size, so an empty list
                    // resets it to 0 and clears studentDataDownloaded. Photos count as downloaded when
                    // photoUrl is non-blank, out of one per student.
                    _uiState.value = _uiState.value.copy(
                        studentCount = students.size,
                        studentDataDownloaded = students.isNotEmpty(),
                        photosDownloaded = students.count { !it.photoUrl.isNullOrBlank() },
                        photosTotal = students.size
                    )
                }
                is Result.Error -> Unit
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Info events are accepted but change nothing.
     */
    fun handleEvent(event: CourseDetailsUiEvent) {
        when (event) {
            is CourseDetailsUiEvent.CheckForUpdates -> checkForUpdates()
            is CourseDetailsUiEvent.ResumeDownload -> resumeDownload()
            is CourseDetailsUiEvent.Info -> Unit
        }
    }

    /**
     * The pattern gives an abbreviated month, an unpadded day and a four-digit year. Month names
     * follow the device's default locale.
     */
    private fun formatTodayDate(): String =
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date())

    /**
     * Checking for updates and resuming a download share the same sync path.
     */
    private fun checkForUpdates() {
        syncScheduleOfflineData()
    }

    private fun resumeDownload() {
        syncScheduleOfflineData()
    }

    private fun syncScheduleOfflineData() {
        // The schedule id is read from state rather than from the saved state. A blank id means
        // none was passed, so no download starts.
        val scheduleId = _uiState.value.scheduleId
        if (scheduleId.isBlank()) return
        viewModelScope.launch {
            when (downloadCourseDataUseCase(scheduleId)) {
                is Result.Success -> {
                    // After a successful download, details and students are reloaded so the screen
                    // reflects the new data. Each reload launches its own coroutine.
                    loadScheduleDetails(scheduleId)
                    val courseId = _uiState.value.courseId
                    if (courseId.isNotEmpty()) {
                        loadCourseStudents(courseId)
                    }
                }
                is Result.Error, is Result.Loading -> Unit
            }
        }
    }

    /**
     * StatFs on the app's files directory reports the bytes available on that volume. Any
     * exception yields "—" instead of a size.
     */
    private fun formatStorageFree(): String = runCatching {
        val stat = StatFs(context.filesDir.absolutePath)
        val freeBytes = stat.availableBytes
        "${formatBytes(freeBytes)} Free"
    }.getOrDefault("—")

    private fun formatBytes(bytes: Long): String {
        // Sizes of at least one binary gigabyte show in GB with one decimal, and smaller ones in
        // whole MB. For example, 2,684,354,560 bytes gives 2.5 → "2.5 GB", and 524,288,000 bytes
        // gives "500 MB".
        val gb = bytes / (1024.0 * 1024.0 * 1024.0)
        return if (gb >= 1.0) {
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            String.format(Locale.US, "%.1f GB", gb)
        } else {
            val mb = bytes / (1024.0 * 1024.0)
            String.format(Locale.US, "%.0f MB", mb)
        }
    }
}
