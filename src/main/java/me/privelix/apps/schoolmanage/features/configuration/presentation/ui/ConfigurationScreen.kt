/*
 * Renders a scrolling configuration form whose values all come from ConfigurationViewModel's
 * uiState and whose edits and button presses go back as ConfigurationUiEvent values through
 * handleEvent. The screen keeps no form state of its own: each keystroke becomes an event, and the
 * shown text changes only when the view model emits a new state. Top-level slot lambdas supply
 * fixed icon, button and preview content, and two private helpers build the single-line text
 * fields. The caller's callbacks handle navigation, and Discard both sends its event and calls
 * onNavigateToSettings.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfigurationUiEvent
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfigurationViewModel

/**
 * Row content for the reset TextButton. The icon has a null content description, so accessibility
 * services read only the text.
 */
internal val resetSettingsButtonContent: @Composable RowScope.() -> Unit = {
                Icon(Icons.Default.RestartAlt, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.size(8.dp))
                Text("Reset all settings to default", color = MaterialTheme.colorScheme.onSurfaceVariant, style = Typography.bodyMedium)
            }

/**
 * Top-bar navigation icon. Its "Back" description is the only accessible label the surrounding
 * IconButton gets.
 */
internal val backIcon: @Composable () -> Unit = {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onSurface)
                        }

internal val selectFileButtonContent: @Composable RowScope.() -> Unit = {
                Text("Select File", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }

/**
 * Label slot for ColorField. Nothing here checks the entered text against the #RRGGBB shape the
 * label shows.
 */
internal val hexColorLabel: @Composable () -> Unit = { Text("Hex (#RRGGBB)") }

/**
 * Placeholder slot for ColorField. OutlinedTextField shows it only while the field's value is
 * empty.
 */
internal val hexColorPlaceholder: @Composable () -> Unit = { Text("#008800") }

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
                Text("Cancel", fontWeight = FontWeight.SemiBold)
            }

internal val applyButtonContent: @Composable RowScope.() -> Unit = {
                Text("Apply", fontWeight = FontWeight.SemiBold)
            }

/**
 * Static mock of a themed screen: a 32 dp bar holding a small dot, a text-line stub and a sample
 * button. It is drawn with the fixed PrimaryNavy and the theme's surfaceVariant, not with the hex
 * strings held in state.
 */
internal val themePreviewCardContent: @Composable ColumnScope.() -> Unit = {
            Column {
                // Mock TopBar
                Box(modifier = Modifier.fillMaxWidth().height(32.dp).background(PrimaryNavy).padding(horizontal = 12.dp), contentAlignment = Alignment.CenterStart) {
                    // A 12 dp square clipped to a 6 dp corner radius, which is half its side, so
                    // it draws as a circle.
                    Box(modifier = Modifier.size(12.dp).clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.3f)))
                }
                // Mock Content
                Column(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // fillMaxWidth(0.66f) makes this bar about two thirds of the card's inner
                    // width, standing in for a title line.
                    Box(modifier = Modifier.fillMaxWidth(0.66f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
                    // PrimaryNavy at 10% alpha fills the button background, and the label uses
                    // full PrimaryNavy so it stands out against that tint.
                    Box(modifier = Modifier.fillMaxWidth().height(32.dp).clip(RoundedCornerShape(8.dp)).background(PrimaryNavy.copy(alpha = 0.1f)), contentAlignment = Alignment.Center) {
                        Text("SAMPLE BUTTON", color = PrimaryNavy, fontSize = 10.sp, fontWeight = FontWeight.Bold, style = Typography.labelSmall)
                    }
                }
            }
        }

/**
 * Row content for the Discard OutlinedButton at the end of the form.
 */
internal val discardButtonContent: @Composable RowScope.() -> Unit = {
                Text("Discard", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }

/**
 * Configuration form as the view model holds it. Save and Test Connection are sent to the view
 * model; "Select institution" opens the institution list through onNavigateToSelectInstitution.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigurationScreen(
    viewModel: ConfigurationViewModel,
    onNavigateToBack: () -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onNavigateToSelectInstitution: () -> Unit = {}
) {
    // The screen recomposes whenever uiState emits, and every field below reads from this one
    // snapshot.
    val state by viewModel.uiState.collectAsState()
    // A bound reference to handleEvent, so each callback below sends its event without naming the
    // view model again.
    val send: (ConfigurationUiEvent) -> Unit = viewModel::handleEvent

    // Scaffold's padding is applied before verticalScroll, so the scrolling area starts below the
    // top bar. The 16 dp padding is applied after it and scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Configuration") },
                navigationIcon = { IconButton(onClick = onNavigateToBack, content = backIcon) }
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
            // Navigation only. No event is sent, so any institution choice must reach the state
            // through the view model.
            OutlinedButton(onClick = onNavigateToSelectInstitution, modifier = Modifier.fillMaxWidth()) {
                Text("Select institution")
            }

            Text("Application Overview", style = Typography.titleMedium, fontWeight = FontWeight.Bold)
            // The fields are controlled. The lambda sends the new text, and the field shows it
            // only after the view model writes it into state. If a handler ignores the value,
            // typing has no visible effect.
            ConfigField("Institution name", state.institutionName) { send(ConfigurationUiEvent.InstitutionNameChanged(it)) }
            ConfigField("Short code", state.shortCode) { send(ConfigurationUiEvent.ShortCodeChanged(it)) }
            // SelectLogo carries no data. The view model's handling of the event decides how a
            // file is chosen.
            OutlinedButton(onClick = { send(ConfigurationUiEvent.SelectLogo) }, content = selectFileButtonContent)

            Text("Branding & Customization", style = Typography.titleMedium, fontWeight = FontWeight.Bold)
            Text("Primary colour", style = Typography.labelMedium)
            // Colours are sent as raw strings on every keystroke. For example, "#00" is sent while
            // the user is partway through typing, because no parsing or checking happens here.
            ColorField(state.primaryColorHex) { send(ConfigurationUiEvent.PrimaryColorChanged(it)) }
            Text("Secondary colour", style = Typography.labelMedium)
            ColorField(state.secondaryColorHex) { send(ConfigurationUiEvent.SecondaryColorChanged(it)) }
            Card(modifier = Modifier.fillMaxWidth(), content = themePreviewCardContent)

            Text("API Integration", style = Typography.titleMedium, fontWeight = FontWeight.Bold)
            ConfigField("Environment", state.environment) { send(ConfigurationUiEvent.EnvironmentChanged(it)) }
            ConfigField("API endpoint", state.apiEndpointUrl) { send(ConfigurationUiEvent.ApiEndpointUrlChanged(it)) }
            ConfigField("API key", state.apiKey) { send(ConfigurationUiEvent.ApiKeyChanged(it)) }
            // PasswordVisualTransformation masks characters only on screen. state.secretKey and
            // the SecretKeyChanged events carry the plain text.
            OutlinedTextField(
                value = state.secretKey,
                onValueChange = { send(ConfigurationUiEvent.SecretKeyChanged(it)) },
                label = { Text("Secret key") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth()
            )
            // The button is disabled while isTestingConnection is true, so repeated taps don't
            // send extra TestConnection events. It is enabled again only when the view model
            // clears the flag.
            OutlinedButton(
                onClick = { send(ConfigurationUiEvent.TestConnection) },
                enabled = !state.isTestingConnection,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Test Connection") }
            // This progress line is tied to the same flag that disables the button above.
            if (state.isTestingConnection) Text("Testing connection…", style = Typography.bodySmall)

            // One tap sends ResetToDefault straight away, with no confirmation step on this
            // screen.
            TextButton(onClick = { send(ConfigurationUiEvent.ResetToDefault) }, content = resetSettingsButtonContent)
            // This follows the same pattern as Test Connection, using isSaving to block repeat
            // saves and show the text below.
            Button(
                onClick = { send(ConfigurationUiEvent.Save) },
                enabled = !state.isSaving,
                modifier = Modifier.fillMaxWidth()
            ) { Text("Save") }
            if (state.isSaving) Text("Saving…", style = Typography.bodySmall)
            // Discard is sent first and navigation follows in the same click. Navigation does not
            // wait for any work the view model starts for that event.
            OutlinedButton(
                onClick = {
                    send(ConfigurationUiEvent.Discard)
                    onNavigateToSettings()
                },
                modifier = Modifier.fillMaxWidth(),
                content = discardButtonContent
            )
        }
    }
}

/**
 * A full-width, single-line text field with a plain text label, used for every non-colour,
 * non-secret field.
 */
@Composable
private fun ConfigField(label: String, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Like ConfigField, but it uses the fixed hex label and placeholder slots in place of a
 * caller-supplied label.
 */
@Composable
private fun ColorField(value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = hexColorLabel,
        placeholder = hexColorPlaceholder,
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}
