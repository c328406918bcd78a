/*
 * Shows one course's offline readiness from CourseDetailsViewModel's state: a header card, student
 * and photo counts, then network, storage and device details. Every value is read straight from
 * the state as ready-made text or counts. The two action buttons and the Info icon only send
 * events to the view model. Back and bottom-bar navigation go to callbacks supplied by the caller.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailsCard
import me.privelix.apps.schoolmanage.core.ui.components.PrimaryActionButton
import me.privelix.apps.schoolmanage.core.ui.components.SecondaryActionButton
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SurfaceLight
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsUiEvent
import me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel

/**
 * Offline readiness of one course: the header comes from the route arguments held by the view
 * model, then students, photos, network, storage and device, and the download actions.
 */
@Composable
fun CourseDetailsScreen(
    viewModel: CourseDetailsViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Each new state value recomposes the whole screen; apart from the scroll position, the screen
    // keeps no local state.
    val state by viewModel.uiState.collectAsState()

    // Only the status-bar inset is applied here. The bottom bar is the last child and stays below
    // the scrolling area.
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
            // Back leaves through the callback without an event, while Info is handed to the view
            // model.
            IconButton(onClick = onNavigateToBack, content = ComposableSingletonsCourseDetailsScreen.backButtonContent)
            Text("Course Details", modifier = Modifier.weight(1f), color = PrimaryNavy, style = Typography.titleMedium)
            IconButton(
                onClick = { viewModel.handleEvent(CourseDetailsUiEvent.Info) },
                content = ComposableSingletonsCourseDetailsScreen.infoButtonContent
            )
        }

        // weight(1f) gives this column the height left between the top bar and the bottom bar, and
        // verticalScroll lets the cards scroll inside it. Because padding comes after the scroll
        // modifier, it pads the scrolled content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            DetailsCard {
                Text(state.courseCode, color = PrimaryNavy, style = Typography.labelLarge)
                Text(state.courseName, color = Color(0xFF1E293B), style = Typography.titleLarge)
                Text(state.scheduleName, color = Color(0xFF64748B), style = Typography.bodyMedium)
                // Blank parts are dropped before joining. A blank date with a time range gives
                // just the range, and two blank values give an empty line rather than a lone
                // separator.
                Text(
                    text = listOf(state.date, state.timeRange).filter { it.isNotBlank() }.joinToString(" • "),
                    color = Color(0xFF64748B),
                    style = Typography.bodyMedium
                )
            }

            DetailsCard {
                // Counts are shown as stored. With 12 of 40 photos and photosPercent 30, the row
                // reads "12 / 40 (30%)"; the percentage is not recomputed here.
                DetailRow("Students", "${state.studentCount}")
                DetailRow("Student data", if (state.studentDataDownloaded) "Downloaded" else "Not downloaded")
                DetailRow("Photos", "${state.photosDownloaded} / ${state.photosTotal} (${state.photosPercent}%)")
            }

            DetailsCard {
                // Network status and its subtext are shown as given, with no mapping or fallback
                // for blank values.
                Text(state.networkStatus, color = Color(0xFF1E293B), style = Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
                Text(state.networkSubtext, color = Color(0xFF64748B), style = Typography.bodySmall)
                DetailRow("Storage", state.storageFree)
                DetailRow("Device", state.deviceName)
            }

            // Both actions only send events; any guard against starting a second download is left
            // to the view model.
            PrimaryActionButton(
                text = "Resume Download",
                onClick = { viewModel.handleEvent(CourseDetailsUiEvent.ResumeDownload) },
                modifier = Modifier.fillMaxWidth()
            )
            SecondaryActionButton(
                text = "Check for Updates",
                onClick = { viewModel.handleEvent(CourseDetailsUiEvent.CheckForUpdates) },
                modifier = Modifier.fillMaxWidth()
            )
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

/**
 * The label takes all spare width through weight(1f), which pushes the value to the right edge of
 * the card.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f), color = Color(0xFF64748B), style = Typography.bodyMedium)
        Text(value, color = Color(0xFF1E293B), style = Typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
    }
}
