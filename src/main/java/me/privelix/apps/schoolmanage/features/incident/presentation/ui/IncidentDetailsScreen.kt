package me.privelix.apps.schoolmanage.features.incident.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.DetailField
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsUiEvent
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentStatus
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.getIncidentTypeLabel

/**
 * One incident with its photo evidence, Mark Resolved and Delete. When the state says the incident
 * is deleted, onDeleted is called so the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentDetailsScreen(
    viewModel: IncidentDetailsViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToStudentProfile: () -> Unit = {},
    onDeleted: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()

    LaunchedEffect(state.status) {
        if (state.status == IncidentStatus.DELETED) onDeleted()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Incident Details") },
                navigationIcon = {
                    IconButton(onClick = onNavigateToBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = BottomNavDestination.INCIDENTS,
                onDashboardClick = onNavigateToHome,
                onStudentsClick = onNavigateToDashboard,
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
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (state.isLoading) CircularProgressIndicator()
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigateToStudentProfile),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StudentAvatarImage(
                    imageUrl = state.studentImageUrl,
                    contentDescription = state.studentName,
                    modifier = Modifier.size(56.dp).clip(CircleShape)
                )
                Column {
                    Text(state.studentName, style = Typography.titleMedium, fontWeight = FontWeight.Bold)
                    Text(state.studentRegistration, style = Typography.bodyMedium)
                }
            }
            DetailField("Course", state.course)
            DetailField("Incident type", state.incidentType?.let(::getIncidentTypeLabel) ?: "")
            DetailField("Severity", state.severity)
            DetailField("Time", state.timestamp)
            DetailField("Status", incidentStatusLabel(state.status))
            DetailField("Description", state.description)
            if (state.evidencePhotos.isNotEmpty()) {
                Text("Photo evidence", style = Typography.labelMedium)
                state.evidencePhotos.forEach { uri ->
                    AsyncImage(
                        model = uri,
                        contentDescription = "Evidence photo",
                        modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Button(
                onClick = { viewModel.handleEvent(IncidentDetailsUiEvent.MarkResolved) },
                enabled = state.status == IncidentStatus.UNDER_REVIEW,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Mark Resolved") }
            OutlinedButton(
                onClick = { viewModel.handleEvent(IncidentDetailsUiEvent.Delete) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Delete") }
        }
    }
}
