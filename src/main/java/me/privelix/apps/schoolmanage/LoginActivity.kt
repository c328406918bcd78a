/*
 * Shows the Compose login screen and, once the screen reports a successful login, records the
 * logged-in flag and hands off to MainActivity. Hilt supplies the preferences manager, while the
 * view model comes from the activity's view-model store. The activity finishes itself after the
 * hand-off, so pressing back from the main app does not return to login.
 */
package me.privelix.apps.schoolmanage

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.ui.theme.SchoolManagerTheme
import me.privelix.apps.schoolmanage.features.auth.presentation.ui.LoginScreen
import me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is ready before any login callback can fire.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            SchoolManagerTheme {
                LoginScreen(
                    viewModel = viewModel,
                    onLoginSuccess = { handleLoginSuccess() },
                    onForgotPassword = { },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    private fun handleLoginSuccess() {
        // The flag must be saved before MainActivity starts, because its onCreate checks
        // isLoggedIn and would otherwise send the user straight back here.
        preferencesManager.setLoggedIn(true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
