/*
 * Pairs a course code with its name for dashboard display.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class CourseSummary(
    val courseCode: String,
    val courseName: String,
)
