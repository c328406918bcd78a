/*
 * Shows one student's profile from the view model's state and turns taps into view-model events or
 * navigation callbacks. The screen collects `uiState` and recomposes from each new value. The top
 * bar's back arrow and the bottom bar, with STUDENTS selected, only call the callbacks passed in.
 * The body is a scrolling column: an optional progress indicator, the avatar and identity fields,
 * the session fields, the attendance result or error, and two action buttons. Mark Present only
 * sends an event. New Incident sends its event, then navigates to the incident report.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailField
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.components.VerifiedBadge
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel

/**
 * Profile of one student with Mark Present (confirmed while the state says saved) and New
 * Incident.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentProfileScreen(
    viewModel: StudentProfileViewModel,
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToStudents: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToCalendar: () -> Unit = {},
    onNavigateToIncidentReport: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {}
) {
    // `collectAsState` subscribes to the StateFlow for as long as the screen is composed, and the
    // `by` delegate reads the latest value. Each new state object recomposes everything below that
    // reads it.
    val state by viewModel.uiState.collectAsState()

    // The content lambda's `padding` holds the space taken by the top and bottom bars. It is
    // applied before `verticalScroll` so the scrolling area sits between the bars, and the later
    // 24.dp padding becomes inner spacing of the scrolled content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Student Profile") },
                navigationIcon = {
                    IconButton(onClick = onNavigateToDashboard) {
                        // The arrow calls `onNavigateToDashboard`, which differs from the bottom
                        // bar's dashboard item (`onNavigateToHome`). With the default empty lambda
                        // a tap does nothing.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = BottomNavDestination.STUDENTS,
                onDashboardClick = onNavigateToHome,
                onStudentsClick = onNavigateToStudents,
                onSchedulesClick = onNavigateToSchedules,
                onIncidentsClick = onNavigateToIncidents,
                onScanClick = onNavigateToScan
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The indicator is shown above the fields, not in their place, so while loading the
            // fields render whatever the current state holds.
            if (state.isLoading) CircularProgressIndicator()
            // The avatar is clipped to a 120.dp circle, and the student's name doubles as its
            // accessibility description.
            StudentAvatarImage(
                imageUrl = state.imageUrl,
                contentDescription = state.name,
                modifier = Modifier.size(120.dp).clip(CircleShape)
            )
            Text(state.name, style = Typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(state.registrationNumber, style = Typography.bodyLarge)
            DetailField("Course", state.course)
            // Year and current session are left out when blank, while Course and Current course
            // are always rendered, even with empty values.
            if (state.year.isNotBlank()) DetailField("Year", state.year)
            Text("Session", style = Typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth())
            DetailField("Current course", state.currentCourse)
            if (state.currentSession.isNotBlank()) DetailField("Current session", state.currentSession)
            // The badge appears only while `attendanceSaved` is true, so it reflects the state and
            // not a past tap.
            if (state.attendanceSaved) VerifiedBadge(text = "Marked present")
            // The error text and its Dismiss button appear only while `attendanceSaveError` is
            // non-null. Dismiss asks the view model to clear the error, which removes both on the
            // next state.
            state.attendanceSaveError?.let { error ->
                Text(error, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = viewModel::dismissAttendanceSaveError) { Text("Dismiss") }
            }
            // The button is disabled while `isMarkingPresent` is true, so taps during a save
            // cannot queue another MarkPresent event.
            Button(
                onClick = { viewModel.handleEvent(StudentProfileUiEvent.MarkPresent) },
                enabled = !state.isMarkingPresent,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Mark Present") }
            // The event is sent before `onNavigateToIncidentReport` runs, so the view model sees
            // NewIncident before the screen is left.
            OutlinedButton(
                onClick = {
                    viewModel.handleEvent(StudentProfileUiEvent.NewIncident)
                    onNavigateToIncidentReport()
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text("New Incident") }
        }
    }
}
