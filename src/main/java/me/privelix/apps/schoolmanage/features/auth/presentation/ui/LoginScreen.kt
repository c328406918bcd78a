/*
 * Renders LoginViewModel's uiState and turns each user action into a LoginUiEvent passed to
 * handleEvent. Field values, loading, the error text and password visibility all come back through
 * the collected state, so the view model is the one place they change; the screen keeps only its
 * scroll position. Navigation leaves through onLoginSuccess once the state reports success, and
 * through onForgotPassword right after the ForgotPassword event is sent.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import me.privelix.apps.schoolmanage.R
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginUiEvent
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel

/**
 * Login form driven by LoginViewModel. The vendor's featured image is shown when the state has
 * one; the header otherwise uses the app's logo and name. onLoginSuccess runs once, when the state
 * turns isLoginSuccessful.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onLoginSuccess: () -> Unit,
    onForgotPassword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen whenever uiState emits, and every control below reads
    // from this one snapshot.
    val state by viewModel.uiState.collectAsState()

    // Keyed on the flag, the effect runs on first composition and then only when the flag changes.
    // Recompositions while it stays true don't call onLoginSuccess again, but if the screen leaves
    // composition and comes back with the flag still true, it runs once more.
    LaunchedEffect(state.isLoginSuccessful) {
        if (state.isLoginSuccessful) onLoginSuccess()
    }

    // Modifier order matters here. The background before the insets padding paints behind the
    // system bars. The insets before verticalScroll keep the scroll area inside the safe region.
    // The 24 dp padding after verticalScroll pads the scrolled content rather than the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no featured image URL nothing is drawn here, and the column starts at the logo. The
        // logo and app name below are drawn in both cases.
        state.featuredImageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        Image(painterResource(R.drawable.logo), contentDescription = null, modifier = Modifier.size(72.dp))
        Text(stringResource(R.string.app_name), style = Typography.headlineSmall, fontWeight = FontWeight.Bold, color = PrimaryNavy)
        Text("Sign in to continue", style = Typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

        // Disabled while isLoading, so the username can't change during a request. A keystroke
        // appears only once the view model puts it back into state.
        OutlinedTextField(
            value = state.username,
            onValueChange = { viewModel.handleEvent(LoginUiEvent.UsernameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Username") },
            singleLine = true,
            enabled = !state.isLoading,
        )
        // PasswordVisualTransformation masks only what is drawn; state.password holds the plain
        // text either way, and the value passes through the same event round trip as the username.
        OutlinedTextField(
            value = state.password,
            onValueChange = { viewModel.handleEvent(LoginUiEvent.PasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            singleLine = true,
            enabled = !state.isLoading,
            visualTransformation = if (state.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = { viewModel.handleEvent(LoginUiEvent.TogglePasswordVisibility) }) {
                    // The icon shows the action a tap will take: VisibilityOff while the password
                    // is visible, Visibility while it is masked.
                    Icon(
                        if (state.isPasswordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                        contentDescription = if (state.isPasswordVisible) "Hide password" else "Show password",
                    )
                }
            },
        )

        // Unlike the text fields and the button, the checkbox has no isLoading check, so it can
        // still be toggled during a request.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = state.rememberDevice,
                onCheckedChange = { viewModel.handleEvent(LoginUiEvent.RememberDeviceChanged(it)) },
                colors = CheckboxDefaults.colors(checkedColor = PrimaryNavy),
            )
            Text("Remember device", style = Typography.bodyMedium)
        }

        // A null errorMessage draws nothing, so the layout grows only when there is an error to
        // show.
        state.errorMessage?.let { Text(it, color = ErrorRed, style = Typography.bodyMedium) }

        // Disabled while isLoading, so a second tap can't send another Login event before the
        // first request finishes.
        Button(
            onClick = { viewModel.handleEvent(LoginUiEvent.Login) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryNavy, contentColor = Color.White),
        ) {
            // The spinner replaces the label while loading, and its 20 dp size fits inside the 48
            // dp button height.
            if (state.isLoading) {
                CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
            } else {
                Text("Login", fontWeight = FontWeight.Bold)
            }
        }

        // The ForgotPassword event reaches the view model before onForgotPassword navigates away.
        // This link is not disabled during loading.
        TextButton(onClick = {
            viewModel.handleEvent(LoginUiEvent.ForgotPassword)
            onForgotPassword()
        }) {
            Text("Forgot password?", color = PrimaryNavy)
        }
    }
}
