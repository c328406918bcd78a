/*
 * Lists today's exam centres from SchedulesViewModel's state, each as a card with a status badge,
 * its course rows and a Download or Update action. Header and card actions become SchedulesUiEvent
 * values sent to the view model. The upload icon and the bottom bar call navigation callbacks
 * instead. A course tap does both: it sends ScheduleCourseClick, then navigates with the centre
 * and course fields the details screen needs. badgeStyleFor maps each download status to the badge
 * colours and label that CenterCard draws.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.unit.sp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailsCard
import me.privelix.apps.schoolmanage.core.ui.components.PrimaryActionButton
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.OfflineGray
import me.privelix.apps.schoolmanage.core.ui.theme.PendingOrange
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.core.ui.theme.VerifiedGreen
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CenterDownloadStatus
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.ScheduleCenterItem
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.ScheduleCourseItem
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesUiEvent
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SchedulesViewModel

/**
 * Today's schedules: one card per centre with its download status and course rows. A course tap
 * hands everything the course_details route needs to onNavigateToCourseDetails.
 */
@Composable
fun SchedulesScreen(
    viewModel: SchedulesViewModel,
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToSyncAttendance: () -> Unit = {},
    onNavigateToCourseDetails: (scheduleId: String, courseId: String, scheduleName: String, courseName: String, courseCode: String, timeRange: String, studentCount: Int) -> Unit = { _, _, _, _, _, _, _ -> },
    modifier: Modifier = Modifier
) {
    // Recomposes on every state emission; all lists and flags below come from this snapshot.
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
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Schedules", color = PrimaryNavy, style = Typography.titleLarge)
                Text(state.todayDate, color = Color(0xFF64748B), style = Typography.bodyMedium)
            }
            // Refresh sends LoadSchedules to the view model; the bar below shows while isLoading
            // is true.
            TextButton(
                onClick = { viewModel.handleEvent(SchedulesUiEvent.LoadSchedules) },
                content = ComposableSingletonsSchedulesScreen.refreshButtonContent
            )
            // The upload icon opens the sync screen directly, without sending the view model an
            // event.
            IconButton(onClick = onNavigateToSyncAttendance, content = ComposableSingletonsSchedulesScreen.uploadButtonContent)
        }
        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = PrimaryNavy)
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The empty message waits until loading ends, so a first load with no centres yet
            // shows only the progress bar.
            if (state.centers.isEmpty() && !state.isLoading) {
                Text("No schedules for today", color = Color(0xFF64748B), style = Typography.bodyLarge)
            }
            // Each card's lambdas capture that centre's scheduleId, so Download or Update on the
            // second card sends the second centre's id.
            state.centers.forEach { center ->
                CenterCard(
                    center = center,
                    onDownload = { viewModel.handleEvent(SchedulesUiEvent.DownloadPackage(center.scheduleId)) },
                    onUpdate = { viewModel.handleEvent(SchedulesUiEvent.UpdateAll(center.scheduleId)) },
                    onCourseClick = { course ->
                        viewModel.handleEvent(SchedulesUiEvent.ScheduleCourseClick(center.scheduleId, course.id))
                        onNavigateToCourseDetails(center.scheduleId, course.id, center.name, course.name, course.code, course.timeRange, course.studentCount)
                    }
                )
            }
        }

        // "Dashboard" goes home; the Students tab uses onNavigateToDashboard, which NavGraph
        // points at the student list.
        BottomNavigationBar(
            currentDestination = BottomNavDestination.SCHEDULES,
            onDashboardClick = onNavigateToHome,
            onStudentsClick = onNavigateToDashboard,
            onIncidentsClick = onNavigateToIncidents,
            onScanClick = onNavigateToScan
        )
    }
}

/**
 * A when expression over the enum must cover every status, so a new status will not compile until
 * it gets a branch. Each style uses the status colour at 10% alpha for the background and the full
 * colour for text and border.
 */
private fun badgeStyleFor(status: CenterDownloadStatus): BadgeStyle = when (status) {
    CenterDownloadStatus.DOWNLOADED -> BadgeStyle(VerifiedGreen.copy(alpha = 0.1f), VerifiedGreen, VerifiedGreen, "Downloaded")
    CenterDownloadStatus.UPDATE_AVAILABLE -> BadgeStyle(PendingOrange.copy(alpha = 0.1f), PendingOrange, PendingOrange, "Update Available")
    CenterDownloadStatus.NOT_DOWNLOADED -> BadgeStyle(OfflineGray.copy(alpha = 0.1f), OfflineGray, OfflineGray, "Not Downloaded")
}

@Composable
private fun CenterCard(
    center: ScheduleCenterItem,
    onDownload: () -> Unit,
    onUpdate: () -> Unit,
    onCourseClick: (ScheduleCourseItem) -> Unit
) {
    val badge = badgeStyleFor(center.status)
    DetailsCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(center.name, color = Color(0xFF1E293B), style = Typography.titleMedium)
                // The count comes from courseCount, not from the size of the courses list drawn
                // below.
                Text("${center.code} • ${center.courseCount} courses", color = Color(0xFF64748B), style = Typography.bodySmall)
            }
            // Background and border share the 14dp shape and come before padding, so the padding
            // sits inside the pill.
            Text(
                text = badge.label,
                modifier = Modifier
                    .background(badge.backgroundColor, RoundedCornerShape(14.dp))
                    .border(1.dp, badge.borderColor, RoundedCornerShape(14.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = badge.textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // clip comes before clickable and background, so both the touch feedback and the fill stay
        // inside the 8dp corners.
        center.courses.forEach { course ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onCourseClick(course) }
                    .background(BackgroundLight)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("${course.code} – ${course.name}", color = Color(0xFF1E293B), style = Typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
                    Text(course.timeRange, color = Color(0xFF64748B), style = Typography.bodySmall)
                }
                // The student count comes from the course item; it is the same value later passed
                // to the details screen.
                Text("${course.studentCount} students", color = PrimaryNavy, style = Typography.labelMedium)
            }
        }
        when {
            // isDownloading is checked first, so a centre being downloaded shows an indeterminate
            // bar instead of a button, whatever its status.
            center.isDownloading -> {
                Text("Downloading…", color = Color(0xFF64748B), style = Typography.bodySmall)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = PrimaryNavy)
            }
            // NOT_DOWNLOADED offers Download, which sends DownloadPackage, and UPDATE_AVAILABLE
            // offers Update, which sends UpdateAll. DOWNLOADED shows no action.
            center.status == CenterDownloadStatus.NOT_DOWNLOADED ->
                PrimaryActionButton(text = "Download", onClick = onDownload, modifier = Modifier.fillMaxWidth())
            center.status == CenterDownloadStatus.UPDATE_AVAILABLE ->
                PrimaryActionButton(text = "Update", onClick = onUpdate, modifier = Modifier.fillMaxWidth())
            else -> Unit
        }
    }
}
