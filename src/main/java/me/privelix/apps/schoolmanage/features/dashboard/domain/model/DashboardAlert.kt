/*
 * One dashboard alert with its text, action label and type.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

data class DashboardAlert(
    val id: String,
    val title: String,
    val message: String,
    val actionText: String,
    val type: AlertType = AlertType.INFO,
)
