/*
 * Reads StudentDetailsViewModel's uiState and shows one of three things: a spinner, the empty
 * message, or the student's photo, name, registration number, scan status and exam details. The
 * two actions go back as StudentDetailsUiEvents through handleEvent. Report Incident also
 * navigates away straight after sending its event. The student shown is chosen by the view model;
 * the screen takes no student parameter.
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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailField
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.components.VerifiedBadge
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel

/**
 * Shows the scanned student for verification, with Mark Present and Report Incident. A student
 * that cannot be found shows the view model's message instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentDetailsScreen(
    viewModel: StudentDetailsViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToReportIncident: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    // Copied into a local val so the else branch below can use it as non-null; state is a
    // delegated property, which the compiler will not smart-cast.
    val student = state.student

    // Only the Dashboard and Schedules bar items get callbacks from this screen.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Student Verification") },
                navigationIcon = {
                    IconButton(onClick = onNavigateToBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = null,
                onDashboardClick = onNavigateToDashboard,
                onSchedulesClick = onNavigateToSchedules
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
            // Branch order matters. isLoading is checked first, so the spinner wins even when a
            // student is already present. A null student with no emptyMessage shows an empty text.
            when {
                state.isLoading -> CircularProgressIndicator()
                student == null -> Text(state.emptyMessage ?: "", style = Typography.bodyLarge)
                else -> {
                    StudentAvatarImage(
                        imageUrl = student.imageUrl,
                        contentDescription = student.name,
                        modifier = Modifier.size(120.dp).clip(CircleShape)
                    )
                    Text(student.name, style = Typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text(student.registrationNumber, style = Typography.bodyLarge)
                    // The badge shows scanStatus's name as it stands, with no mapping to other
                    // text.
                    VerifiedBadge(text = student.scanStatus.name)
                    DetailField("Course", student.enrolledCourse)
                    DetailField("Venue", student.venue)
                    DetailField("Exam time", student.examTime)
                    // Disabled while isMarkingPresent is true, so repeated taps cannot send
                    // MarkPresent again until that flag clears.
                    Button(
                        onClick = { viewModel.handleEvent(StudentDetailsUiEvent.MarkPresent) },
                        enabled = !state.isMarkingPresent,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Mark Present") }
                    // Sends ReportIncident and then navigates immediately, in that order;
                    // navigation does not wait for anything the view model does with the event.
                    OutlinedButton(
                        onClick = {
                            viewModel.handleEvent(StudentDetailsUiEvent.ReportIncident)
                            onNavigateToReportIncident()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Report Incident") }
                }
            }
        }
    }
}
