/*
 * Lets the user type a registration number, verify it, and open the matching student's details, or
 * jump to registering a new student. The typed text and any error message live in ScanViewModel's
 * uiState. The field writes through onRegistrationNumberChanged, and Verify calls verify(), whose
 * non-null return value is the only thing that triggers navigation.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.ScanViewModel

/**
 * Card scan screen. The scanner is a device, so its result arrives here as a typed registration
 * number; a non-blank number goes to the student's details.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanScreen(
    viewModel: ScanViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToScheduleDetails: () -> Unit = {},
    onNavigateToStudentDetails: (String) -> Unit = {},
    onNavigateToStudentRegistration: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()

    // Only the Dashboard, Students and Schedules bar items get callbacks here; Schedules leads to
    // onNavigateToScheduleDetails.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Scan Student Card") },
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
                onDashboardClick = onNavigateToHome,
                onStudentsClick = onNavigateToDashboard,
                onSchedulesClick = onNavigateToScheduleDetails
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Enter the number read from the student's card.", style = Typography.bodyMedium)
            // A controlled field: it shows state.registrationNumber, so each keystroke must
            // round-trip through the view model before it appears. Any non-null message also
            // paints the field red.
            OutlinedTextField(
                value = state.registrationNumber,
                onValueChange = viewModel::onRegistrationNumberChanged,
                label = { Text("Registration number") },
                singleLine = true,
                isError = state.message != null,
                modifier = Modifier.fillMaxWidth()
            )
            // The error text sits under the field and disappears as soon as the view model sets
            // message back to null.
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // verify() returns the number to open or null. With null nothing happens here, and any
            // feedback has to come through state.message.
            Button(
                onClick = { viewModel.verify()?.let(onNavigateToStudentDetails) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Verify") }
            // Goes straight to registration without consulting the view model or the typed number.
            OutlinedButton(
                onClick = onNavigateToStudentRegistration,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Register student") }
        }
    }
}
