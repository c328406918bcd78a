/*
 * Closed set of user actions the dashboard can raise; because it is sealed, a when over it can be
 * exhaustive without else, and each case is a data-free singleton object.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel

sealed class ExamInvigilationDashboardUiEvent {
    object Sync : ExamInvigilationDashboardUiEvent()
    object ViewSchedules : ExamInvigilationDashboardUiEvent()
    object ViewStudents : ExamInvigilationDashboardUiEvent()
    object ViewIncidents : ExamInvigilationDashboardUiEvent()
    object ViewNotifications : ExamInvigilationDashboardUiEvent()
    object SyncPendingRecords : ExamInvigilationDashboardUiEvent()
    object ScanCard : ExamInvigilationDashboardUiEvent()
    object EndExam : ExamInvigilationDashboardUiEvent()
}
