/*
 * Attendance counts, plus a percentage fixed when the object is built.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

data class AttendanceProgress(
    val present: Int, val total: Int, val pendingVerification: Int,
) {
    /**
     * A zero total gives 0f instead of NaN; 3 present of 4 gives 75.0.
     */
    val percentage: Float = if (total > 0) present.toFloat() / total.toFloat() * 100 else 0f
}
