/*
 * Welcome content plus module and alert lists, both empty by default.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class Dashboard(
    val welcome: DashboardWelcome,
    val modules: List<DashboardModule> = emptyList(),
    val alerts: List<DashboardAlert> = emptyList(),
)
