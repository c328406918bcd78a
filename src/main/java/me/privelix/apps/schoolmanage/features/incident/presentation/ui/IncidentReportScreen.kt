/*
 * Renders the incident report form entirely from the view model's state and sends every user
 * action back as an IncidentReportUiEvent through handleEvent, so the screen keeps no form data of
 * its own. Picker results arrive later through the launcher callbacks and travel the same event
 * path. Saving is requested by an event, and its outcome is observed through state.saveSuccess in
 * a LaunchedEffect, which then hands control to the caller.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.PendingBadge
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportUiEvent
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentType
import me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.getIncidentTypeLabel

/**
 * Incident form for one student: type, description, evidence photos and files picked through the
 * system picker (kept as URI strings), then Save Report. Once the state says saved, the flag is
 * cleared and onIncidentSaved is called.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentReportScreen(
    viewModel: IncidentReportViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onIncidentSaved: () -> Unit = {}
) {
    // collectAsState recomposes the screen on each new state the view model emits, and everything
    // below reads this one snapshot.
    val state by viewModel.uiState.collectAsState()
    val student = state.studentInfo
    // GetContent hands back null when the user cancels the picker, so only a chosen Uri is
    // forwarded, as its string, and a cancel changes nothing.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.handleEvent(IncidentReportUiEvent.EvidencePhotoAdded(it.toString())) }
    }
    // A second launcher is needed so that a picked file is routed to EvidenceFileAdded instead of
    // the photo event.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.handleEvent(IncidentReportUiEvent.EvidenceFileAdded(it.toString())) }
    }

    // The effect restarts only when saveSuccess changes value, and the if skips a run that sees
    // false, so onIncidentSaved fires once for each change to true.
    LaunchedEffect(state.saveSuccess) {
        if (state.saveSuccess) {
            viewModel.clearSaveSuccess()
            onIncidentSaved()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Report Incident") },
                navigationIcon = {
                    IconButton(onClick = onNavigateToBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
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
            // A student who is already loaded stays visible even while isLoading is true; the
            // spinner appears only when no student is present yet, and the placeholder only when
            // loading has also finished.
            if (student != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    StudentAvatarImage(
                        imageUrl = student.imageUrl,
                        contentDescription = student.name,
                        modifier = Modifier.size(56.dp).clip(CircleShape)
                    )
                    Column {
                        Text(student.name, style = Typography.titleMedium, fontWeight = FontWeight.Bold)
                        Text(student.registrationNumber, style = Typography.bodyMedium)
                        // A venue that is empty or only whitespace gets no line at all.
                        if (student.venue.isNotBlank()) Text(student.venue, style = Typography.bodySmall)
                    }
                }
            } else if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                Text("No student selected", style = Typography.bodyMedium)
            }
            // The timestamp and severity are display-only here; no control on this screen changes
            // them.
            Text(state.timestamp, style = Typography.bodySmall)
            PendingBadge(text = state.severity)

            Text("Incident type", style = Typography.titleSmall, fontWeight = FontWeight.Bold)
            // Builds one row for each IncidentType, in declaration order, and makes the whole row
            // selectable, so tapping the label also sends IncidentTypeChanged.
            IncidentType.entries.forEach { type ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = state.incidentType == type,
                            onClick = { viewModel.handleEvent(IncidentReportUiEvent.IncidentTypeChanged(type)) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClick leaves click handling to the selectable row, so a single tap
                    // sends one event, not two; the dot moves only after the view model updates
                    // incidentType.
                    RadioButton(selected = state.incidentType == type, onClick = null)
                    Text(getIncidentTypeLabel(type), modifier = Modifier.padding(start = 8.dp))
                }
            }

            // The field is controlled: it shows state.description, so typed text appears only once
            // the DescriptionChanged event has updated the state.
            OutlinedTextField(
                value = state.description,
                onValueChange = { viewModel.handleEvent(IncidentReportUiEvent.DescriptionChanged(it)) },
                label = { Text("Description") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth()
            )

            Text("Evidence", style = Typography.titleSmall, fontWeight = FontWeight.Bold)
            // The list is read once so that the count, keys and content types below all come from
            // the same snapshot.
            val photos = state.evidencePhotos
            val photoContent = EvidencePhotoItemContent(photos) {
                viewModel.handleEvent(IncidentReportUiEvent.EvidencePhotoRemoved(it))
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Compose requires distinct keys in a lazy list, so two photos that yield the same
                // key make it throw.
                items(
                    count = photos.size,
                    key = ItemKeyAt({ it.toString() }, photos),
                    contentType = ItemContentTypeAt(DefaultItemKey, photos)
                ) { index -> photoContent(this, index) }
            }
            state.evidenceFiles.forEach { uri ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(uri.substringAfterLast('/'), modifier = Modifier.weight(1f), style = Typography.bodySmall)
                    IconButton(onClick = { viewModel.handleEvent(IncidentReportUiEvent.EvidenceFileRemoved(uri)) }) {
                        Icon(Icons.Filled.Close, contentDescription = "Remove file")
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The MIME filter limits the photo picker to images, while the file picker accepts
                // any type.
                OutlinedButton(onClick = { photoPicker.launch("image/*") }) { Text("Add Photo") }
                OutlinedButton(onClick = { filePicker.launch("*/*") }) { Text("Add File") }
            }

            // The error line appears only when error is non-null and sits directly above the save
            // button.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Disabling the button while isSaving blocks a second SaveIncident during a save in
            // progress; success is reported through the saveSuccess effect, not here.
            Button(
                onClick = { viewModel.handleEvent(IncidentReportUiEvent.SaveIncident) },
                enabled = !state.isSaving,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Save Report") }
        }
    }
}
