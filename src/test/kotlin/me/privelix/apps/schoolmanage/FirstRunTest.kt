package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FirstRunTest : AppHarness() {

    private fun nextStarted() = startedActivity()?.component?.className

    @Test
    fun firstStartShowsOnboardingAndSkipOpensInstitutionSelection() {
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
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        waitForText("Hillside College")
        compose.onNodeWithText("Search institutions").performTextInput("zzz")
        waitForText("No institutions found")
    }

    @Test
    fun choosingAnInstitutionConfiguresTheAppAndLoginOpensLogin() {
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        waitForText("Demo High School")
        compose.onNodeWithText("Demo High School").performClick()
        compose.onNodeWithText("Confirm").performClick()
        waitForText("is ready")
        assertEquals("demo", entry.preferencesManager().getSelectedInstitutionId())
        assertEquals(stub.tenantBaseUrl("demo"), entry.vendorBaseUrlHolder().baseUrl)
        compose.onNodeWithText("Login").performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted())
        // The next start goes straight to login.
        launchApp()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun unreachablePlatformShowsTheError() {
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
        assertNull(startedActivity())
    }

    @Test
    fun emptyUsernameIsRefused() {
        configureInstitution()
        launchApp()
        followStartedActivity()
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
        assertFalse(entry.preferencesManager().isLoggedIn())
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallSucceeds() {
        logIn()
        stub.expireAccessTokens()
        launchApp()
        waitForText("Jane Doe")
        assertTrue(stub.requestCount("auth/refresh") > 0)
    }

    @Test
    fun refusedRefreshSignsOutAndOpensLogin() {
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

    @Test
    fun appStartRestoresTheTenantUrlOfTheSelectedInstitution() {
        configureInstitution()
        entry.vendorBaseUrlHolder().baseUrl = null
        (app as SMApp).onCreate()
        waitFor { entry.vendorBaseUrlHolder().baseUrl != null }
        assertEquals(stub.tenantBaseUrl("demo"), entry.vendorBaseUrlHolder().baseUrl)
    }
}
