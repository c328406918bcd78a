/*
 * Attendance counts for the dashboard, with a derived percentage.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class AttendanceSummary(
    val present: Int,
    val total: Int,
    val pendingVerification: Int,
) {
    /**
     * Returns 0 when total is 0; 30 present of 40 gives 75.0.
     */
    val percentage: Float get() = if (total > 0) (present.toFloat() / total) * 100f else 0f
}
