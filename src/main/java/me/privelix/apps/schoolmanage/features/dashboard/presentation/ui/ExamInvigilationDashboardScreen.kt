package me.privelix.apps.schoolmanage.features.dashboard.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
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
import me.privelix.apps.schoolmanage.core.ui.components.PendingBadge
import me.privelix.apps.schoolmanage.core.ui.components.SecondaryActionButton
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.components.VerifiedBadge
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardUiEvent
import me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModelContract

/**
 * Exam invigilation hub: who is invigilating where, the active exam, attendance so far and the
 * records waiting to sync. The bottom bar leads to the other modules; Settings sits in the header.
 */
@Composable
fun ExamInvigilationDashboardScreen(
    viewModel: ExamInvigilationDashboardViewModelContract,
    onNavigateToStudents: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val state by viewModel.uiState.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Profile header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceLight)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StudentAvatarImage(
                imageUrl = state.profileImageUrl,
                contentDescription = state.profileName,
                modifier = Modifier.size(48.dp).clip(CircleShape)
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(state.profileName, color = Color(0xFF1E293B), style = Typography.titleMedium)
                Text(
                    text = listOf(state.profileRole, state.profileEmail).filter { it.isNotBlank() }.joinToString(" • "),
                    color = Color(0xFF64748B),
                    style = Typography.bodySmall
                )
            }
            IconButton(onClick = { viewModel.handleEvent(ExamInvigilationDashboardUiEvent.Sync) }, content = ComposableSingletonsExamInvigilationDashboardScreen.syncButtonContent)
            IconButton(onClick = { viewModel.handleEvent(ExamInvigilationDashboardUiEvent.ViewNotifications) }, content = ComposableSingletonsExamInvigilationDashboardScreen.notificationsButtonContent)
            IconButton(onClick = onNavigateToSettings) {
                Icon(Icons.Default.Settings, contentDescription = "Settings", tint = Color(0xFF64748B))
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Venue and date
            DetailsCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Venue", modifier = Modifier.weight(1f), color = Color(0xFF64748B), style = Typography.labelMedium)
                    if (state.isSystemOnline) VerifiedBadge("Online") else OfflineBadge("Offline")
                }
                Text(state.venue, color = Color(0xFF1E293B), style = Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
                Text("Exam date: ${state.examDate}", color = Color(0xFF64748B), style = Typography.bodyMedium)
            }

            // Active exam
            DetailsCard {
                Text("Active Exam", color = Color(0xFF64748B), style = Typography.labelMedium)
                val exam = state.activeExam
                if (exam == null) {
                    Text("No active exam", color = Color(0xFF1E293B), style = Typography.bodyLarge)
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(exam.name, color = Color(0xFF1E293B), style = Typography.titleMedium)
                            Text(exam.courseCode, color = PrimaryNavy, style = Typography.labelLarge)
                        }
                        PendingBadge(exam.status)
                    }
                    Text("Started: ${exam.startTime}", color = Color(0xFF64748B), style = Typography.bodyMedium)
                    Text("Remaining: ${exam.remainingTime}", color = Color(0xFF1E293B), style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
                    SecondaryActionButton(
                        text = "End Exam",
                        onClick = { viewModel.handleEvent(ExamInvigilationDashboardUiEvent.EndExam) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Attendance progress
            val attendance = state.attendanceProgress
            DetailsCard {
                Row {
                    Text("Attendance", modifier = Modifier.weight(1f), color = Color(0xFF64748B), style = Typography.labelMedium)
                    Text("${attendance.present} / ${attendance.total}", color = PrimaryNavy, style = Typography.titleMedium)
                }
                LinearProgressIndicator(
                    progress = { attendance.percentage / 100f },
                    modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                    color = PrimaryNavy,
                    trackColor = BorderLight
                )
                Text("${attendance.pendingVerification} pending verification", color = Color(0xFF64748B), style = Typography.bodySmall)
            }

            // Records waiting to sync
            DetailsCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "${state.pendingSyncRecords} records pending sync",
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF1E293B),
                        style = Typography.bodyMedium
                    )
                    TextButton(onClick = { viewModel.handleEvent(ExamInvigilationDashboardUiEvent.SyncPendingRecords) }) {
                        Text("Sync Pending", color = PrimaryNavy, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }

        BottomNavigationBar(
            currentDestination = BottomNavDestination.DASHBOARD,
            onStudentsClick = {
                viewModel.handleEvent(ExamInvigilationDashboardUiEvent.ViewStudents)
                onNavigateToStudents()
            },
            onSchedulesClick = {
                viewModel.handleEvent(ExamInvigilationDashboardUiEvent.ViewSchedules)
                onNavigateToSchedules()
            },
            onIncidentsClick = {
                viewModel.handleEvent(ExamInvigilationDashboardUiEvent.ViewIncidents)
                onNavigateToIncidents()
            },
            onScanClick = {
                viewModel.handleEvent(ExamInvigilationDashboardUiEvent.ScanCard)
                onNavigateToScan()
            }
        )
    }
}

