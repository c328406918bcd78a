/*
 * Turns ConfiguringAppViewModel's two flows into one centred status page. state picks the loading,
 * ready or error layout, while featuredImageUrl is collected separately and used only in the ready
 * layout. The screen sends nothing back to the view model: every button leaves through one of the
 * two navigation callbacks, and institutionName is used only in headline text.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import me.privelix.apps.schoolmanage.core.ui.components.PrimaryActionButton
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.ErrorRed
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.SuccessGreen
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringState

/**
 * Shows the vendor sync of ConfiguringAppViewModel: progress, then success (with "Login" when
 * showLoginButton, else "Back") or the error with Retry and Back. The view model has no retry of
 * its own, so Retry returns to the institution list, where choosing again starts a fresh sync.
 * isPreview skips loading the featured image from the network.
 */
@Composable
fun ConfiguringAppScreen(
    institutionName: String,
    viewModel: ConfiguringAppViewModel,
    onNavigateToSelectInstitution: () -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    showLoginButton: Boolean = false,
    isPreview: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The delegated state can't be smart cast, which is why the when below binds it to a local
    // before reading Error's message.
    val state by viewModel.state.collectAsState()
    // Collected apart from state, so a URL that arrives after Success still triggers a
    // recomposition that shows the image. A null value leaves the image out.
    val featuredImageUrl by viewModel.featuredImageUrl.collectAsState()

    // spacedBy with CenterVertically keeps 16 dp gaps between children and centres the whole group
    // in the available height. Each of the three layouts therefore sits mid-screen, whatever its
    // number of children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // current is a stable local copy of state, so after the is check the Error branch can read
        // current.message through a smart cast.
        when (val current = state) {
            ConfiguringState.Loading -> {
                // While loading, only this spinner moves; the screen offers no button, so the user
                // waits until the state leaves Loading.
                CircularProgressIndicator(color = PrimaryNavy, modifier = Modifier.size(56.dp))
                Text("Configuring $institutionName", style = Typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text("Downloading institution settings…", style = Typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            ConfiguringState.Success -> {
                // Both conditions must hold: a preview never loads the image, and a null URL
                // leaves no gap, so the check icon becomes the first child.
                if (!isPreview && featuredImageUrl != null) {
                    AsyncImage(
                        model = featuredImageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                Icon(Icons.Default.CheckCircle, contentDescription = null, tint = SuccessGreen, modifier = Modifier.size(64.dp))
                Text("$institutionName is ready", style = Typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // showLoginButton picks exactly one way out of the ready state. Login calls
                // onNavigateToLogin; otherwise Back calls onNavigateToSelectInstitution.
                if (showLoginButton) {
                    PrimaryActionButton("Login", onNavigateToLogin, Modifier.fillMaxWidth())
                } else {
                    OutlinedButton(onClick = onNavigateToSelectInstitution, modifier = Modifier.fillMaxWidth()) { Text("Back") }
                }
            }
            is ConfiguringState.Error -> {
                Icon(Icons.Default.ErrorOutline, contentDescription = null, tint = ErrorRed, modifier = Modifier.size(64.dp))
                Text("Could not configure $institutionName", style = Typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // The message is shown as given, in red below the headline. It is centred so that
                // multi-line errors line up with the title.
                Text(current.message, style = Typography.bodyMedium, color = ErrorRed, textAlign = TextAlign.Center)
                PrimaryActionButton("Retry", onNavigateToSelectInstitution, Modifier.fillMaxWidth())
                OutlinedButton(onClick = onNavigateToSelectInstitution, modifier = Modifier.fillMaxWidth()) { Text("Back") }
            }
        }
    }
}
