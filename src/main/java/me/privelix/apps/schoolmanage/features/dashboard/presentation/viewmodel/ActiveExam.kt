/*
 * Plain holder for one exam's dashboard fields, with times kept as strings.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

data class ActiveExam(
    val name: String, val courseCode: String, val status: String,
    val startTime: String, val remainingTime: String,
)
