/*
 * The two kinds of module that a DashboardModule's moduleType can name.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.model

enum class DashboardModuleType {
    EXAM_INVIGILATION,
    REPORTS_ANALYTICS
}
