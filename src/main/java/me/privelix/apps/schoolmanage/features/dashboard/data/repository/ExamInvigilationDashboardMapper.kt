/*
 * Builds the same ExamInvigilationDashboard from either the remote summary DTO or the cached
 * entity, merging in the current user's profile. Both mappers replace blank profile, venue and
 * exam-date strings with the same fixed fallback text. They differ in where the active exam and
 * attendance come from: the DTO has nested objects that may be null, while the entity keeps them
 * as flat columns.
 */
package me.privelix.apps.schoolmanage.features.dashboard.data.repository

import me.privelix.apps.schoolmanage.core.data.local.entity.ExamInvigilationCacheEntity
import me.privelix.apps.schoolmanage.core.data.remote.dto.ExamInvigilationSummaryDto
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.CurrentUserProfile
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AttendanceSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.CentreSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamInvigilationDashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamSummary

/**
 * Maps the network summary. A present active exam is copied field by field. A null attendance
 * object gives zero for present, total and pending verification, so the percentage shows 0.
 */
internal fun ExamInvigilationSummaryDto.toDomain(
    profile: CurrentUserProfile,
): ExamInvigilationDashboard {
    return ExamInvigilationDashboard(
        profileName = profile.displayName.ifBlank { "User" },
        profileRole = profile.role.ifBlank { "Invigilator" },
        profileEmail = profile.email.ifBlank { "No email" },
        profileImageUrl = profile.imageUrl,
        centreSummary = CentreSummary(
            displayText = venueDisplayText.ifBlank { "Main Hall A • South Campus" },
        ),
        examDate = examDate.ifBlank { "Monday, Oct 23 • 10:30 AM" },
        activeExam = activeExam?.let { exam ->
            ExamSummary(
                name = exam.name,
                courseCode = exam.courseCode,
                status = exam.status,
                startTime = exam.startTime,
                remainingTime = exam.remainingTime,
            )
        },
        attendanceSummary = AttendanceSummary(
            present = attendance?.present ?: 0,
            total = attendance?.total ?: 0,
            pendingVerification = attendance?.pendingVerification ?: 0,
        ),
        pendingSyncRecords = pendingSyncRecords,
        hasNotifications = hasNotifications,
        isSystemOnline = isSystemOnline,
    )
}

/**
 * Maps the cached row. Attendance counts are copied directly, with no null fallback.
 */
internal fun ExamInvigilationCacheEntity.toDomain(
    profile: CurrentUserProfile,
): ExamInvigilationDashboard {
    return ExamInvigilationDashboard(
        profileName = profile.displayName.ifBlank { "User" },
        profileRole = profile.role.ifBlank { "Invigilator" },
        profileEmail = profile.email.ifBlank { "No email" },
        profileImageUrl = profile.imageUrl,
        centreSummary = CentreSummary(
            displayText = venueDisplayText.ifBlank { "Main Hall A • South Campus" },
        ),
        examDate = examDate.ifBlank { "Monday, Oct 23 • 10:30 AM" },
        activeExam = if (activeExamName != null && activeExamCourseCode != null) {
            ExamSummary(
                name = activeExamName,
                courseCode = activeExamCourseCode,
                status = activeExamStatus ?: "Exam in Progress",
                startTime = activeExamStartTime ?: "",
                remainingTime = activeExamRemainingTime ?: "",
            )
        } else {
            // For example, a cached name with a null course code gives no active exam, whatever
            // status or times are stored.
            null
        },
        attendanceSummary = AttendanceSummary(
            present = attendancePresent,
            total = attendanceTotal,
            pendingVerification = attendancePendingVerification,
        ),
        pendingSyncRecords = pendingSyncRecords,
        hasNotifications = hasNotifications,
        isSystemOnline = isSystemOnline,
    )
}
