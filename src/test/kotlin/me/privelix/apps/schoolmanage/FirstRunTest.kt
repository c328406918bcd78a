/*
 * Tests start-up routing and sign-in by checking which activity class the app asks Android to
 * start. Robolectric records those starts without running them, so a test launches a recorded
 * activity itself when it needs to go further. The first-run tests move from onboarding to
 * institution selection, configuration and login. The rest cover login refusals, token refresh and
 * forced sign-out against the server's switches, cancellation in `safeApiCall`, and the tenant URL
 * being restored by the application's `onCreate`.
 */
package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FirstRunTest : AppHarness() {

    /**
     * Consumes the next recorded start and returns its class name, or null when nothing was
     * started.
     */
    private fun nextStarted() = startedActivity()?.component?.className

    @Test
    fun firstStartShowsOnboardingAndSkipOpensInstitutionSelection() {
        // The launcher start only records OnboardingActivity, so the next lines launch it
        // explicitly to reach the Skip button.
        launchApp()
        assertEquals(OnboardingActivity::class.java.name, nextStarted())
        launch(android.content.Intent(app, OnboardingActivity::class.java))
        waitForText("Skip")
        compose.onNodeWithText("Skip").performClick()
        assertEquals(SelectInstitutionActivity::class.java.name, nextStarted())
        // The next start skips onboarding.
        launchApp()
        assertEquals(SelectInstitutionActivity::class.java.name, nextStarted())
    }

    @Test
    fun institutionListSearchNarrowsToNothing() {
        // Onboarding is marked done but no institution is chosen, so the launcher routes to
        // institution selection.
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        waitForText("Hillside")
        // A query that matches no institution name empties the list.
        compose.onNodeWithText("Search institutions").performTextInput("zzz")
        waitForText("No institutions found")
    }

    @Test
    fun choosingAnInstitutionConfiguresTheAppAndLoginOpensLogin() {
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        // The name holds a '+', which the route carries encoded.
        waitForText("Hillside Arts + Science College")
        compose.onNodeWithText("Hillside Arts + Science College").performClick()
        compose.onNodeWithText("Confirm").performClick()
        waitForText("Hillside Arts + Science College is ready")
        // Confirming stores the institution id and sets the holder's base URL to that tenant's URL
        // on the server.
        assertEquals("hillside", entry.preferencesManager().getSelectedInstitutionId())
        assertEquals(stub.tenantBaseUrl("hillside"), entry.vendorBaseUrlHolder().baseUrl)
        compose.onNodeWithText("Login").performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted())
        // The next start goes straight to login.
        launchApp()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun unreachablePlatformShowsTheError() {
        // With the server stopped before launch, loading the institution list fails and the error
        // view with Retry appears.
        stub.stop()
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        waitForText("Retry")
    }

    @Test
    fun validLoginOpensMainActivityAndARestartStaysThere() {
        logIn()
        assertTrue(entry.preferencesManager().isLoggedIn())
        assertTrue(SecureCredentialsStoreImpl(app).hasStoredCredentials())
        launchApp()
        // After a successful login a relaunch starts no other activity, so null here means the app
        // stays on its current screen.
        assertNull(startedActivity())
    }

    @Test
    fun emptyUsernameIsRefused() {
        configureInstitution()
        launchApp()
        followStartedActivity()
        // `submitLogin` types nothing for an empty username, so the field stays empty and
        // validation refuses it.
        submitLogin("", "pass123")
        waitForText("Username is required")
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        configureInstitution()
        launchApp()
        followStartedActivity()
        submitLogin("invigilator1", "nope")
        waitForText("Invalid username or password")
        // A refused login must leave the logged-in flag false.
        assertFalse(entry.preferencesManager().isLoggedIn())
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallSucceeds() {
        logIn()
        // With access tokens expired, the relaunched home can only show the user's name if a
        // refresh call was made, which `requestCount` confirms.
        stub.expireAccessTokens()
        launchApp()
        waitForText("Jane Doe")
        assertTrue(stub.requestCount("auth/refresh") > 0)
    }

    @Test
    fun refusedRefreshSignsOutAndOpensLoginAgainAfterTheNextLogin() {
        // The second session in the same process is signed out the same way as the first.
        repeat(2) {
            // Each pass runs `logIn` again, which reconfigures the institution before signing in.
            logIn()
            stub.expireAccessTokens()
            stub.revokeRefreshTokens()
            launchApp()
            // Logout clears the store, then the flag, then starts login, on the network thread.
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(LoginActivity::class.java.name, nextStarted())
            assertFalse(entry.preferencesManager().isLoggedIn())
            assertFalse(SecureCredentialsStoreImpl(app).hasStoredCredentials())
        }
    }

    @Test
    fun cancelledRequestStopsInsteadOfReturningAnError() = runBlocking {
        var result: Result<Unit>? = null
        val call = launch { result = safeApiCall { awaitCancellation() } }
        yield()
        call.cancelAndJoin()
        assertNull(result)
    }

    @Test
    fun appStartRestoresTheTenantUrlOfTheSelectedInstitution() {
        configureInstitution()
        // The holder is cleared, then the application's `onCreate` runs again. The URL is restored
        // asynchronously, so the test polls before comparing it with the configured tenant's.
        entry.vendorBaseUrlHolder().baseUrl = null
        (app as SMApp).onCreate()
        waitFor { entry.vendorBaseUrlHolder().baseUrl != null }
        assertEquals(stub.tenantBaseUrl("demo"), entry.vendorBaseUrlHolder().baseUrl)
    }
}
