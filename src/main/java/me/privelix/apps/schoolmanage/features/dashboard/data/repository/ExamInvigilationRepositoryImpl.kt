/*
 * Builds the exam invigilation dashboard for the signed-in user and keeps a live local attendance
 * tally for one course. The dashboard load resolves the user's profile first, then asks the remote
 * service for a summary. On success it writes one cache row and returns the mapped result. On
 * failure it reads that same row back, and if no row exists it builds fixed placeholder content
 * around the profile. The attendance tally combines two DAO flows, the student count and the
 * present count for one course code, and emits again whenever either changes.
 */
package me.privelix.apps.schoolmanage.features.dashboard.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao
import me.privelix.apps.schoolmanage.core.data.local.entity.ExamInvigilationCacheEntity
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AttendanceSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.CentreSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamInvigilationDashboard
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository

import timber.log.Timber

@Singleton
class ExamInvigilationRepositoryImpl @Inject constructor(
    private val resolveCurrentUserProfileUseCase: ResolveCurrentUserProfileUseCase,
    private val dashboardApiService: DashboardApiService,
    private val examInvigilationCacheDao: ExamInvigilationCacheDao,
    private val studentDao: StudentDao,
    private val attendanceDao: AttendanceDao
) : ExamInvigilationRepository {

    /**
     * The course code is trimmed, and a null or blank code becomes empty; that case returns a
     * single all-zero summary and queries neither DAO.
     */
    override fun observeLocalAttendanceSummaryForCourseCode(courseCode: String?): Flow<AttendanceSummary> {
        val code = courseCode?.trim().orEmpty()
        if (code.isEmpty()) {
            return flowOf(AttendanceSummary(0, 0, 0))
        }
        // The combined flow emits only after both DAO flows have emitted once, and after that on
        // every change to either of them.
        return combine(
            studentDao.observeStudentCountForCourseCode(code),
            attendanceDao.observePresentCountForCourseCode(code)
        ) { total, present ->
            val presentCount = present.coerceAtMost(total)
            // The present count is capped at the total, so it never exceeds enrolment. For
            // example, total 30 and present 32 gives present 30 and pending 0, while total 30 and
            // present 25 gives pending 5.
            AttendanceSummary(
                present = presentCount,
                total = total,
                pendingVerification = (total - presentCount).coerceAtLeast(0)
            )
        }
    }

    /**
     * Every return in this method is a Result.Success, because remote failures are logged and then
     * covered by the cache or placeholder fallbacks.
     */
    override suspend fun getExamInvigilationDashboard(): Result<ExamInvigilationDashboard> {
        Timber.d("ExamInvigilationRepositoryImpl.getExamInvigilationDashboard() - loading from remote and local")
        
        // The profile is resolved before the network call, so all three branches below can map the
        // dashboard with it.
        val profile = resolveCurrentUserProfileUseCase()

        // Try to fetch from remote
        val remoteResult = safeApiCall { dashboardApiService.getExamInvigilationSummary() }
        
        // The returned dashboard is mapped straight from the DTO, not from the entity saved below.
        if (remoteResult is Result.Success) {
            val summaryDto = remoteResult.data
            val dashboard = summaryDto.toDomain(profile)
            
            // Save to local cache
            val entity = ExamInvigilationCacheEntity(
                id = "default",
                venueDisplayText = summaryDto.venueDisplayText,
                examDate = summaryDto.examDate,
                activeExamName = summaryDto.activeExam?.name,
                activeExamCourseCode = summaryDto.activeExam?.courseCode,
                activeExamStatus = summaryDto.activeExam?.status,
                activeExamStartTime = summaryDto.activeExam?.startTime,
                activeExamRemainingTime = summaryDto.activeExam?.remainingTime,
                attendancePresent = summaryDto.attendance?.present ?: 0,
                attendanceTotal = summaryDto.attendance?.total ?: 0,
                attendancePendingVerification = summaryDto.attendance?.pendingVerification ?: 0,
                pendingSyncRecords = summaryDto.pendingSyncRecords,
                hasNotifications = summaryDto.hasNotifications,
                isSystemOnline = summaryDto.isSystemOnline,
                updatedAt = System.currentTimeMillis()
            )
            // The row id is fixed and is the same one the fallback reads, so each success replaces
            // the previous snapshot. Missing attendance fields are stored as 0, and updatedAt
            // records when the row was written.
            examInvigilationCacheDao.insert(entity)
            
            Timber.d("ExamInvigilationRepositoryImpl.getExamInvigilationDashboard() - remote success")
            return Result.Success(dashboard)
        }
        
        // Any result other than Success falls through to the cache, and only the Error case is
        // logged together with its exception.
        if (remoteResult is Result.Error) {
            Timber.w(remoteResult.exception, "ExamInvigilationRepositoryImpl.getExamInvigilationDashboard() - remote failed; trying cache")
        }

        // Try to fetch from local cache
        val cachedEntity = examInvigilationCacheDao.getById("default")
        // A cached row is returned whatever its age; updatedAt is not checked here.
        if (cachedEntity != null) {
            val dashboard = cachedEntity.toDomain(profile)
            Timber.d("ExamInvigilationRepositoryImpl.getExamInvigilationDashboard() - using cached data")
            return Result.Success(dashboard)
        }
        
        // Fall back to default data if the cache is empty
        Timber.d("ExamInvigilationRepositoryImpl.getExamInvigilationDashboard() - using default data")
        // Each blank profile field is replaced on its own, so a real name can appear next to the
        // placeholder email. The image URL is checked only for null, so an empty string passes
        // through unchanged.
        val profileName = profile.displayName.ifBlank { DEFAULT_PROFILE_NAME }
        val displayRole = profile.role.ifBlank { DEFAULT_ROLE }
        val emailDisplay = profile.email.ifBlank { DEFAULT_EMAIL }
        val imageUrl = profile.imageUrl ?: DEFAULT_PROFILE_IMAGE_URL
        
        // Every value other than the profile fields is fixed here; none of them comes from the
        // cache or the DAOs.
        val defaultDashboard = ExamInvigilationDashboard(
            profileName = profileName,
            profileRole = displayRole,
            profileEmail = emailDisplay,
            profileImageUrl = imageUrl,
            centreSummary = CentreSummary(displayText = DEFAULT_VENUE),
            examDate = DEFAULT_EXAM_DATE,
            activeExam = defaultActiveExam(),
            attendanceSummary = defaultAttendanceSummary(),
            pendingSyncRecords = DEFAULT_PENDING_SYNC_RECORDS,
            hasNotifications = DEFAULT_HAS_NOTIFICATIONS,
            isSystemOnline = DEFAULT_IS_SYSTEM_ONLINE
        )
        
        return Result.Success(defaultDashboard)
    }

    /**
     * Returns a new instance of the same fixed exam summary on each call.
     */
    private fun defaultActiveExam(): ExamSummary = ExamSummary(
        name = "Advanced Thermodynamics",
        courseCode = "MECH301",
        status = "Exam in Progress",
        startTime = "09:00 AM",
        remainingTime = "01:45:22"
    )

    /**
     * These placeholder numbers agree with the live formula: 160 total minus 142 present leaves 18
     * pending.
     */
    private fun defaultAttendanceSummary(): AttendanceSummary = AttendanceSummary(
        present = 142,
        total = 160,
        pendingVerification = 18
    )

    /**
     * These constants are used only by the placeholder branch of the dashboard load.
     */
    private companion object {
        const val DEFAULT_PROFILE_NAME = "Prof. Jordan Reyes"
        const val DEFAULT_ROLE = "Invigilator"
        const val DEFAULT_VENUE = "Main Hall A • South Campus"
        const val DEFAULT_EXAM_DATE = "Monday, Oct 23 • 10:30 AM"
        const val DEFAULT_PROFILE_IMAGE_URL =
            "https://lh3.googleusercontent.com/aida-public/AB6AXuAvc2CYPAZ5MAfS7Ye0WBHMvS5NPjLnARIz8yvlAT0GG-ppvuQIiZz8-ruM5UJIZc3R_DNWRIT8KvIjBKfK8YwioUKRglq1BLBSqHPYA_QfrQhkDV3p9ejQYcT326-N10vYM7GBHliow1_8uLqBLQi2_PaCaF3aCs7o-ZdVeMNiySuQDdN7HGH8_YVCxUv2isaPhgMHg2cfBpVC8nF99-yu4dOakszA-RXFv5U1xmbArmTz88xp8Qiyf1FKDmWv_beHcoGF9kVVsfM"
        const val DEFAULT_EMAIL = "No email"

        // The placeholder reports notifications as present and the system as online.
        const val DEFAULT_HAS_NOTIFICATIONS = true
        const val DEFAULT_IS_SYSTEM_ONLINE = true

        // This placeholder sync count is fixed and does not reflect any records stored locally.
        const val DEFAULT_PENDING_SYNC_RECORDS = 3
    }
}
