/*
 * Draws a static full-screen splash: the logo above the app name from string resources, on the
 * light background, with the name in navy. It takes no state and calls nothing back, so whoever
 * shows it decides when it goes away.
 */
package me.privelix.apps.schoolmanage.features.splash.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.R
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy

/**
 * Logo and app name, centred, shown while the app decides which screen comes first.
 */
@Composable
fun SplashScreen(modifier: Modifier = Modifier) {
    // spacedBy with CenterVertically puts 16 dp between the logo and the name and also centres the
    // pair vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description: the logo is decorative here, and screen readers get the app name
        // from the text below.
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = PrimaryNavy,
        )
    }
}
