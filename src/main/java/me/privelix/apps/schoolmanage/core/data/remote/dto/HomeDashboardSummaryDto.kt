/*
 * Gson-mapped home dashboard totals plus an alert list; a missing key leaves zero counts or an
 * empty list.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

data class HomeDashboardSummaryDto(
    @SerializedName("active_exams_count") val activeExamsCount: Int = 0,
    @SerializedName("staff_online_count") val staffOnlineCount: Int = 0,
    @SerializedName("alerts") val alerts: List<DashboardAlertDto> = emptyList()
)
