/*
 * Immutable snapshot of the course-details screen that gives every field a default, so an empty
 * instance can exist before data loads; both computed properties recompute photo progress from
 * photosDownloaded and photosTotal on each read.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel

import android.os.Build

data class CourseDetailsUiState(
    // ── Course / schedule header ──────────────────────────────────────
    val scheduleId: String = "",
    val courseId: String = "",
    val courseCode: String = "",
    val courseName: String = "",
    val date: String = "",
    val timeRange: String = "",
    val scheduleName: String = "",
    // ── Students ──────────────────────────────────────────────────────
    val studentCount: Int = 0,
    val studentDataDownloaded: Boolean = false,
    // ── Photos ────────────────────────────────────────────────────────
    val photosDownloaded: Int = 0,
    val photosTotal: Int = 0,
    // ── Status ────────────────────────────────────────────────────────
    val networkStatus: String = "—",
    val networkSubtext: String = "—",
    val storageFree: String = "—",
    val deviceName: String = Build.MODEL ?: "Android",
) {
    /**
     * Integer division truncates, so 1 of 3 gives 33; a zero or negative total returns 0 instead
     * of dividing.
     */
    val photosPercent: Int get() = if (photosTotal > 0) (photosDownloaded * 100) / photosTotal else 0
    /**
     * Clamped at zero, so a downloaded count above the total, such as 12 of 10, yields 0 rather
     * than -2.
     */
    val photosRemaining: Int get() = (photosTotal - photosDownloaded).coerceAtLeast(0)
}
