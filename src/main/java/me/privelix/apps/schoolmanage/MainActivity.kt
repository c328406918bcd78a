/*
 * Acts as the app's router and main host. On each creation it reads the saved setup flags to pick
 * the first unfinished step: onboarding, institution selection, or login. It either shows the
 * navigation graph or shows a splash while it redirects to that step's activity.
 */
package me.privelix.apps.schoolmanage

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.ui.theme.SchoolManagerTheme
import me.privelix.apps.schoolmanage.features.splash.presentation.ui.SplashScreen
import me.privelix.apps.schoolmanage.navigation.NavGraph

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // The first step not done yet opens in place of the app; once logged in, the app stays.
        val preferencesManager = PreferencesManager(this)
        // Order matters. For example, with onboarding done, an institution chosen and no login,
        // the first two checks fail and the third picks LoginActivity.
        val nextStep = when {
            !preferencesManager.isOnboardingCompleted() -> OnboardingActivity::class.java
            !preferencesManager.isInstitutionSelected() -> SelectInstitutionActivity::class.java
            !preferencesManager.isLoggedIn() -> LoginActivity::class.java
            else -> null
        }
        setContent {
            SchoolManagerTheme {
                // The splash only fills the frame for the short time before the redirect below
                // takes over.
                if (nextStep == null) NavGraph(navController = rememberNavController()) else SplashScreen()
            }
        }
        // Finishing after the redirect drops this activity from the back stack. The setup screen
        // then regains control, and it restarts MainActivity when its own step is complete.
        if (nextStep != null) {
            startActivity(Intent(this, nextStep))
            finish()
        }
    }
}
