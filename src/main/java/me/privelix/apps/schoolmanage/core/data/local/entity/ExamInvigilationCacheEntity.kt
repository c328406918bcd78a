package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached invigilation dashboard state.
 */
@Entity(tableName = "exam_invigilation_cache")
data class ExamInvigilationCacheEntity(
    @PrimaryKey val id: String = "default",
    val venueDisplayText: String = "",
    val examDate: String = "",
    val activeExamName: String? = null,
    val activeExamCourseCode: String? = null,
    val activeExamStatus: String? = null,
    val activeExamStartTime: String? = null,
    val activeExamRemainingTime: String? = null,
    val attendancePresent: Int = 0,
    val attendanceTotal: Int = 0,
    val attendancePendingVerification: Int = 0,
    val pendingSyncRecords: Int = 0,
    val hasNotifications: Boolean = false,
    val isSystemOnline: Boolean = true,
    val updatedAt: Long = 0
)
