/*
 * Retrofit endpoints fetching the home and exam invigilation dashboard summaries. Unlike the
 * auth/me calls, neither takes parameters or an Authorization header argument.
 */
package me.privelix.apps.schoolmanage.core.data.remote.api

import me.privelix.apps.schoolmanage.core.data.remote.dto.ExamInvigilationSummaryDto
import me.privelix.apps.schoolmanage.core.data.remote.dto.HomeDashboardSummaryDto
import retrofit2.http.GET

interface DashboardApiService {
    
    @GET("dashboard/home/summary")
    suspend fun getHomeDashboardSummary(): HomeDashboardSummaryDto
    
    @GET("dashboard/exam-invigilation/summary")
    suspend fun getExamInvigilationSummary(): ExamInvigilationSummaryDto
}
