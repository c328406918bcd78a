/*
 * Display-ready details of one exam, with all times held as strings.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class ExamSummary(
    val name: String,
    val courseCode: String,
    val status: String,
    val startTime: String,
    val remainingTime: String,
)
