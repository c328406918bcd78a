/*
 * Shows attendance sync state from SyncAttendanceViewModel: record counts with an online or
 * offline badge, a progress section while a sync runs, the Sync button and the sync history rows.
 * Buttons send SyncAttendanceUiEvent values, and Retry carries the history entry's id. Apart from
 * scroll position the screen keeps no state of its own. Back and bottom-bar taps go to callbacks
 * supplied by the caller.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailsCard
import me.privelix.apps.schoolmanage.core.ui.components.OfflineBadge
import me.privelix.apps.schoolmanage.core.ui.components.PrimaryActionButton
import me.privelix.apps.schoolmanage.core.ui.components.VerifiedBadge
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SuccessGreen
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceUiEvent
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel

/**
 * Uploads the locally recorded attendance: counts, online state, the Sync button with its
 * progress, and the recent sync history with Retry on failed entries.
 */
@Composable
fun SyncAttendanceScreen(
    viewModel: SyncAttendanceViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Every field below is read from this snapshot, so any state emission redraws counts, progress
    // and history together.
    val state by viewModel.uiState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceLight)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back leaves through the callback, while Help is handed to the view model as an
            // event.
            IconButton(onClick = onNavigateToBack, content = ComposableSingletonsSyncAttendanceScreen.backButtonContent)
            Text("Sync Attendance", modifier = Modifier.weight(1f), color = PrimaryNavy, style = Typography.titleMedium)
            IconButton(
                onClick = { viewModel.handleEvent(SyncAttendanceUiEvent.Help) },
                content = ComposableSingletonsSyncAttendanceScreen.helpButtonContent
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            DetailsCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Attendance Records", modifier = Modifier.weight(1f), color = Color(0xFF64748B), style = Typography.labelMedium)
                    // The badge follows isOnline alone; the Sync button's enabled flag does not
                    // read it.
                    if (state.isOnline) VerifiedBadge("Online") else OfflineBadge("Offline")
                }
                // Counts are shown as given. With 5 pending, 20 synced and 25 total, the card
                // reads "5 unsynced" and "20 synced of 25 total".
                Text("${state.pendingRecords} unsynced", color = Color(0xFF1E293B), style = Typography.titleLarge)
                Text("${state.syncedRecords} synced of ${state.totalRecords} total", color = Color(0xFF64748B), style = Typography.bodyMedium)
            }

            // The message and bar exist only while isSyncing is true. syncProgress is treated as a
            // 0 to 100 value, so 45 fills 0.45 of the bar.
            if (state.isSyncing) {
                Text(state.syncMessage, color = Color(0xFF1E293B), style = Typography.bodyMedium)
                LinearProgressIndicator(
                    progress = { state.syncProgress / 100f },
                    modifier = Modifier.fillMaxWidth(),
                    color = PrimaryNavy,
                    trackColor = BorderLight
                )
            }
            // The button is disabled while isSyncing is true, so it cannot send a second SyncNow
            // during a running sync.
            PrimaryActionButton(
                text = "Sync",
                onClick = { viewModel.handleEvent(SyncAttendanceUiEvent.SyncNow) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isSyncing
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Sync History", modifier = Modifier.weight(1f), color = Color(0xFF1E293B), style = Typography.titleMedium)
                // View All only sends an event; the view model decides what it leads to.
                TextButton(onClick = { viewModel.handleEvent(SyncAttendanceUiEvent.ViewAllHistory) }) {
                    Text("View All", color = PrimaryNavy)
                }
            }
            // An empty history shows a placeholder line, and the forEach below then draws nothing.
            if (state.syncHistory.isEmpty()) {
                Text("No syncs yet", color = Color(0xFF64748B), style = Typography.bodyMedium)
            }
            // Each entry becomes one bordered row holding a green check or red error icon chosen
            // by isSuccess, the title, the timestamp and, for successes, the record count.
            state.syncHistory.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(SurfaceLight)
                        .border(1.dp, BorderLight, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = if (item.isSuccess) Icons.Default.CheckCircle else Icons.Default.Error,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (item.isSuccess) SuccessGreen else ErrorRed
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(item.title, color = Color(0xFF1E293B), style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
                        Text(item.timestamp, color = Color(0xFF64748B), style = Typography.bodySmall)
                        // Failed entries show no record count, so recordCount is read only for
                        // successful syncs.
                        if (item.isSuccess) {
                            Text("${item.recordCount} records", color = Color(0xFF64748B), style = Typography.bodySmall)
                        }
                    }
                    // Retry depends on isRetryable, not on isSuccess. It sends RetrySync with this
                    // entry's id so the view model knows which sync to repeat.
                    if (item.isRetryable) {
                        TextButton(onClick = { viewModel.handleEvent(SyncAttendanceUiEvent.RetrySync(item.id)) }) {
                            Text("Retry", color = ErrorRed, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }

        // Opened from the schedules list, so the Schedules tab goes back to it.
        BottomNavigationBar(
            currentDestination = BottomNavDestination.SCHEDULES,
            onDashboardClick = onNavigateToHome,
            onStudentsClick = onNavigateToDashboard,
            onSchedulesClick = onNavigateToBack,
            onIncidentsClick = onNavigateToIncidents,
            onScanClick = onNavigateToScan
        )
    }
}
