/*
 * Categories a dashboard alert can take; INFO is the alert's default.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

enum class AlertType {
    INFO,
    WARNING,
    PENDING_APPROVAL,
    SYSTEM_UPDATE,
}
