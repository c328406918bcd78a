/*
 * Renders the settings screen from SettingsViewModel's uiState and sends almost every tap back
 * through handleEvent as a SettingsUiEvent. Back, Configuration and the bottom bar are the
 * exceptions and call their callbacks directly. Sign-out is a round trip: the button sends an
 * event, the view model sets signOutSuccess, and an effect clears that flag and then calls
 * onNavigateToLogin. Clearing local data has two steps, a local confirmation dialog and then
 * ConfirmClearLocalData, after which the view model's error or completion flag picks the result
 * dialog.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.components.SuccessDialog
import me.privelix.apps.schoolmanage.core.ui.components.StudentAvatarImage
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsUiEvent
import me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel

/**
 * Settings: the signed-in user's profile (loaded when the screen opens), preferences, clearing the
 * local exam data behind a confirmation, and Sign Out, which leaves through onNavigateToLogin.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToConfiguration: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToLogin: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    // Kept with rememberSaveable so an open confirmation dialog stays open across configuration
    // changes; this flag is local UI state and never reaches the view model.
    var showClearDialog by rememberSaveable { mutableStateOf(false) }

    // Keyed on the view model, so the profile loads when the screen enters composition and loads
    // again only if a different view model instance is passed in.
    LaunchedEffect(viewModel) { viewModel.loadUserDetails() }
    // Runs whenever signOutSuccess changes. The flag is cleared before navigating so that a stale
    // true does not send the user straight back to login if the same view model is shown again.
    LaunchedEffect(state.signOutSuccess) {
        if (state.signOutSuccess) {
            viewModel.clearSignOutSuccess()
            onNavigateToLogin()
        }
    }

    // currentDestination is null because settings is not one of the bar's tabs; the bar's
    // Dashboard item calls onNavigateToHome and its Students item calls onNavigateToDashboard.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = { IconButton(onClick = onNavigateToBack, content = backIcon) }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = null,
                onDashboardClick = onNavigateToHome,
                onStudentsClick = onNavigateToDashboard,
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
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                StudentAvatarImage(
                    imageUrl = state.profileImageUrl,
                    contentDescription = state.profileName,
                    modifier = Modifier.size(72.dp).clip(CircleShape)
                )
                Column {
                    Text(state.profileName, style = Typography.titleLarge, fontWeight = FontWeight.Bold)
                    // The @ prefix is added unconditionally, so a blank username renders as a lone
                    // @. Institution and academic year below are left out when blank.
                    Text("@${state.profileUsername}", style = Typography.bodyMedium)
                    Text(state.profileTitle, style = Typography.bodyMedium)
                    Text(state.profileEmail, style = Typography.bodySmall)
                    if (state.profileInstitution.isNotBlank()) Text(state.profileInstitution, style = Typography.bodySmall)
                    if (state.profileAcademicYear.isNotBlank()) {
                        Text("Academic year ${state.profileAcademicYear}", style = Typography.bodySmall)
                    }
                }
            }
            // The spinner sits below the header rather than replacing it, so the header shows
            // whatever the state holds until loading ends.
            if (state.isLoadingProfile) CircularProgressIndicator()

            SectionTitle("Account")
            SettingRow("Edit profile") { viewModel.handleEvent(SettingsUiEvent.EditProfile) }
            // The second argument is the row's subtitle; SettingRow hides it when blank, so an
            // empty passwordLastChanged leaves just the title.
            SettingRow("Change password", state.passwordLastChanged) { viewModel.handleEvent(SettingsUiEvent.ChangePassword) }
            SettingRow("Change email", state.profileEmail) { viewModel.handleEvent(SettingsUiEvent.ChangeEmail) }

            SectionTitle("Preferences")
            SettingRow("Language", state.language) { viewModel.handleEvent(SettingsUiEvent.ChangeLanguage) }
            // The switch is driven by pushNotificationsEnabled, so it only changes position once
            // the view model publishes the new value after TogglePushNotifications.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Push notifications", modifier = Modifier.weight(1f), style = Typography.bodyLarge)
                Switch(
                    checked = state.pushNotificationsEnabled,
                    onCheckedChange = { viewModel.handleEvent(SettingsUiEvent.TogglePushNotifications(it)) }
                )
            }
            SettingRow("Appearance", state.appearance) { viewModel.handleEvent(SettingsUiEvent.ChangeAppearance) }
            SettingRow("Sync frequency", state.syncFrequency) { viewModel.handleEvent(SettingsUiEvent.ChangeSyncFrequency) }
            // The only row here that navigates directly instead of sending an event to the view
            // model.
            SettingRow("Configuration", onClick = onNavigateToConfiguration)

            SectionTitle("Data")
            // Tapping only opens the confirmation dialog; nothing is deleted until its confirm
            // button sends ConfirmClearLocalData. The subtitle reads Clearing… while
            // isClearingLocalData is true.
            SettingRow(
                "Clear local exam data",
                if (state.isClearingLocalData) "Clearing…" else "Removes schedules, students, attendance and incidents"
            ) { showClearDialog = true }

            SectionTitle("Support")
            SettingRow("Help center") { viewModel.handleEvent(SettingsUiEvent.OpenHelpCenter) }
            SettingRow("Terms of service") { viewModel.handleEvent(SettingsUiEvent.OpenTermsOfService) }

            // Only sends SignOut; leaving the screen waits for the view model to set
            // signOutSuccess, which the effect near the top reacts to.
            Button(
                onClick = { viewModel.handleEvent(SettingsUiEvent.SignOut) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text("Sign Out") }
            Text(state.appVersion, style = Typography.bodySmall, modifier = Modifier.align(Alignment.CenterHorizontally))
        }
    }

    // Confirm hides the dialog before sending the event, so the dialog closes at once and progress
    // shows in the row subtitle. Dismissing or pressing Cancel just hides it and sends nothing.
    if (showClearDialog) {
        AlertDialog(
            onDismissRequest = { showClearDialog = false },
            title = { Text("Clear local exam data?") },
            text = { Text("All downloaded schedules, students, attendance and incidents on this device will be deleted.") },
            confirmButton = {
                TextButton(
                    onClick = {
                        showClearDialog = false
                        viewModel.handleEvent(SettingsUiEvent.ConfirmClearLocalData)
                    },
                    content = clearEverythingButtonContent
                )
            },
            dismissButton = { TextButton(onClick = { showClearDialog = false }, content = cancelButtonContent) }
        )
    }
    // Shown for as long as clearLocalDataError is non-null, with that message as the body; both
    // dismissing and OK call consumeClearLocalDataError.
    state.clearLocalDataError?.let { error ->
        AlertDialog(
            onDismissRequest = viewModel::consumeClearLocalDataError,
            title = clearFailedTitle,
            text = { Text(error) },
            confirmButton = { TextButton(onClick = viewModel::consumeClearLocalDataError, content = okButtonContent) }
        )
    }
    // The success dialog stays up while localDataClearCompleted is true; dismissing it calls
    // consumeLocalDataClearCompleted.
    if (state.localDataClearCompleted) {
        SuccessDialog(
            onDismiss = viewModel::consumeLocalDataClearCompleted,
            title = "Data cleared",
            message = "Local exam data was removed from this device."
        )
    }
}

/**
 * The 16 dp top padding adds to the column's 8 dp spacing, so a section title sits further from
 * the row above it than rows sit from each other.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text, style = Typography.titleSmall, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
}

/**
 * The whole row, title and subtitle together, is one click target. The value line appears only
 * when non-blank, so the default empty value gives a title-only row.
 */
@Composable
private fun SettingRow(title: String, value: String = "", onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(title, style = Typography.bodyLarge)
        if (value.isNotBlank()) Text(value, style = Typography.bodySmall)
    }
}
