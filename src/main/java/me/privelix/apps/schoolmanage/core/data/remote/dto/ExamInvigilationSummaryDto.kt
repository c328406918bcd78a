/*
 * Gson-mapped summary of one invigilation session: the venue text, the exam date, the active exam,
 * the attendance, a count of records still waiting to sync, and notification and online flags.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build this with no arguments, and a key missing from
 * the JSON keeps its default. isSystemOnline starts true, not false.
 */
data class ExamInvigilationSummaryDto(
    @SerializedName("venue_display_text") val venueDisplayText: String = "",
    @SerializedName("exam_date") val examDate: String = "",
    @SerializedName("active_exam") val activeExam: ActiveExamDto? = null,
    @SerializedName("attendance") val attendance: AttendanceDto? = null,
    @SerializedName("pending_sync_records") val pendingSyncRecords: Int = 0,
    @SerializedName("has_notifications") val hasNotifications: Boolean = false,
    @SerializedName("is_system_online") val isSystemOnline: Boolean = true
)
