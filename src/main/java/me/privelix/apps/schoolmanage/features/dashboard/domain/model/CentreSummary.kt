/*
 * Wraps the single venue line shown on the invigilation dashboard.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class CentreSummary(
    val displayText: String,
)
