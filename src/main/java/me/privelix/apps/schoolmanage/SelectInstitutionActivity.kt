/*
 * Runs the app's institution setup flow in Compose: a selection screen, then a configuring screen
 * for the chosen institution, then a hand-off to LoginActivity. The chosen institution's id and
 * name travel only through the route string built in the selection callback, which NavHost parses
 * back into arguments for the configuring destination. The one piece of shared state is
 * preferencesManager, created in onCreate and used only when leaving for login to record that an
 * institution was selected.
 */
package me.privelix.apps.schoolmanage

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.ui.theme.DynamicThemeState
import me.privelix.apps.schoolmanage.core.ui.theme.SchoolManagerTheme
import me.privelix.apps.schoolmanage.features.configuration.presentation.ui.ConfiguringAppScreen
import me.privelix.apps.schoolmanage.features.configuration.presentation.ui.SelectInstitutionScreen
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.SelectInstitutionViewModel

@AndroidEntryPoint
class SelectInstitutionActivity : Hilt_SelectInstitutionActivity() {

    /**
     * Assigned in onCreate before setContent, so the login callback that reads it can only run
     * after it is set.
     */
    private lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        preferencesManager = PreferencesManager(this)

        setContent {
            // Theme colours are read from DynamicThemeState during composition rather than fixed
            // at build time.
            SchoolManagerTheme(
                primaryHex = DynamicThemeState.primaryHex.value,
                secondaryHex = DynamicThemeState.secondaryHex.value
            ) {
                val controller = rememberNavController()
                NavHost(
                    navController = controller,
                    startDestination = SELECT_INSTITUTION_ROUTE,
                    modifier = Modifier.fillMaxSize()
                ) {
                    composable(SELECT_INSTITUTION_ROUTE) {
                        // Without an explicit owner, hiltViewModel() scopes this view model to the
                        // current navigation back stack entry.
                        val selectInstitutionViewModel: SelectInstitutionViewModel = hiltViewModel()
                        // Only the back and selection callbacks act here: back closes the
                        // activity, and the other navigation callbacks are empty lambdas. For a
                        // name like "St Mary", URLEncoder gives "St+Mary", and the replace turns
                        // it into "St%20Mary" so navigation decodes it back with a space. Encoding
                        // also turns "/" into "%2F", so the name cannot add extra path segments.
                        SelectInstitutionScreen(
                            viewModel = selectInstitutionViewModel,
                            onNavigateBack = {
                                finish()
                            },
                            onNavigateToLogin = { /* No-op */ },
                            onNavigateToForgetPassword = { /* No-op */ },
                            onNavigateToHome = { /* No-op */ },
                            onNavigateToContactInfo = { /* No-op */ },
                            onNavigateToPrivacyPolicy = { /* No-op */ },
                            onInstitutionSelected = { institutionId, institutionName ->
                                val encodedName = URLEncoder.encode(institutionName, "UTF-8")
                                controller.navigate("configuring_app/$institutionId/${encodedName.replace("+", "%20")}")
                            },
                            readMode = false,
                        )
                    }
                    // Neither argument has a default, so only a route that fills both path
                    // segments reaches this destination.
                    composable(
                        route = CONFIGURING_APP_ROUTE,
                        arguments = listOf(
                            navArgument("institutionId") { type = NavType.StringType },
                            navArgument("institutionName") { type = NavType.StringType }
                        )
                    ) { backStackEntry ->
                        // The name was URL-encoded with UTF-8 before navigating, and navigation
                        // decodes it before handing it over; if the argument is missing,
                        // "Institution" is shown instead.
                        val institutionName = backStackEntry.arguments?.getString("institutionName") ?: "Institution"

                        // The view model is tied explicitly to this entry, so popping back to the
                        // selection screen clears it.
                        val configuringAppViewModel: ConfiguringAppViewModel = hiltViewModel(backStackEntry)

                        // On the login path the flag is saved before LoginActivity starts, and
                        // finish() removes this activity, so pressing back from login does not
                        // return to setup.
                        ConfiguringAppScreen(
                            institutionName = institutionName,
                            onNavigateToSelectInstitution = {
                                controller.popBackStack() // Go back to SelectInstitutionScreen
                            },
                            onNavigateToLogin = {
                                // Navigate to LoginActivity
                                preferencesManager.setInstitutionSelected(true)
                                startActivity(Intent(this@SelectInstitutionActivity, LoginActivity::class.java))
                                finish()
                            },
                            showLoginButton = true,
                            viewModel = configuringAppViewModel
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val SELECT_INSTITUTION_ROUTE = "select_institution"
        /**
         * The placeholder names must match the navArgument names above. The selection callback
         * builds the same "configuring_app/" prefix by hand, so both places have to change
         * together.
         */
        private const val CONFIGURING_APP_ROUTE = "configuring_app/{institutionId}/{institutionName}"
    }
}
