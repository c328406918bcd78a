/*
 * Supplies invigilation data two ways: a suspending one-shot dashboard load wrapped in Result, and
 * a non-suspending Flow of attendance summaries.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.repository

import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.AttendanceSummary
import me.privelix.apps.schoolmanage.features.dashboard.domain.model.ExamInvigilationDashboard

interface ExamInvigilationRepository {

    suspend fun getExamInvigilationDashboard(): Result<ExamInvigilationDashboard>

    /**
     * The nullable parameter accepts activeExam?.courseCode from the dashboard directly.
     */
    fun observeLocalAttendanceSummaryForCourseCode(courseCode: String?): Flow<AttendanceSummary>
}
