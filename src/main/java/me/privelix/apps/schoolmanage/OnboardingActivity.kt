/*
 * Hosts the onboarding screen, a plain ComponentActivity outside Hilt. It builds its own
 * PreferencesManager. Finishing or skipping the onboarding both mark it completed and move the
 * user on to institution selection. The activity then closes itself.
 */
package me.privelix.apps.schoolmanage

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.ui.theme.SchoolManagerTheme
import me.privelix.apps.schoolmanage.features.onboarding.presentation.ui.OnboardingScreen
import me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel.OnboardingViewModel

class OnboardingActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent, and read only from the screen callbacks, which run
     * after that.
     */
    private lateinit var preferencesManager: PreferencesManager
    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        preferencesManager = PreferencesManager(this)

        setContent {
            SchoolManagerTheme {
                OnboardingScreen(
                    viewModel = viewModel,
                    onOnboardingComplete = { completeOnboarding() },
                    onSkip = { completeOnboarding() },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    private fun completeOnboarding() {
        // Persisting first keeps MainActivity's router from sending the user back to onboarding on
        // a later launch.
        preferencesManager.setOnboardingCompleted(true)
        startActivity(Intent(this, SelectInstitutionActivity::class.java))
        finish()
    }
}
