package me.privelix.apps.schoolmanage.features.dashboard.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.FakeExamInvigilationDashboardViewModel

/**
 * Shared composable lambdas used by the exam invigilation dashboard screen. Not named
 * `ComposableSingletons$ExamInvigilationDashboardScreenKt`: the Compose compiler generates that
 * class for ExamInvigilationDashboardScreen.kt.
 */
object ComposableSingletonsExamInvigilationDashboardScreen {
  // Preview content: the dashboard screen backed by a fake view model
  internal val dashboardScreenPreview: @Composable () -> Unit = {
    ExamInvigilationDashboardScreen(FakeExamInvigilationDashboardViewModel())
  }

  /**
   * The Sync and Notifications icons use the same tint. Change both together so they stay
   * matching.
   */
  internal val syncButtonContent: @Composable () -> Unit = {
    Icon(Icons.Default.Sync, contentDescription = "Sync", tint = Color(0xFF64748B))
  }

  /**
   * The content description is the label screen readers announce for this icon.
   */
  internal val notificationsButtonContent: @Composable () -> Unit = {
    Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = Color(0xFF64748B))
  }
}
