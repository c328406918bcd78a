package me.privelix.apps.schoolmanage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import dagger.internal.Provider
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel
import me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringState
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import schoolstub.StubServer

/**
 * Runs the app as Android would, from its launcher intent, against the stand-in servers in stubs/.
 * Robolectric records the activities the app starts; [followStartedActivity] starts the next one.
 */
abstract class AppHarness {
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var stub: StubServer
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val entry: VendorBaseUrlInitEntryPoint
        get() = EntryPointAccessors.fromApplication(app, VendorBaseUrlInitEntryPoint::class.java)
    private val scenarios = mutableListOf<ActivityScenario<Activity>>()

    /** The app's own database instance, read from its singleton component. */
    val db: AppDatabase
        get() {
            val component = (app as SMApp).generatedComponent()
            val field = component.javaClass.getDeclaredField("provideAppDatabaseProvider")
            field.isAccessible = true
            return (field.get(component) as Provider<*>).get() as AppDatabase
        }

    @Before
    fun startStub() {
        stub = StubServer.start(0)
        System.setProperty("schoolmanage.platform.base_url", stub.platformBaseUrl())
    }

    @After
    fun stopAll() {
        // An activity the app already finished cannot be closed again.
        scenarios.forEach { runCatching { it.close() } }
        stub.stop()
    }

    fun launch(intent: Intent): ActivityScenario<Activity> =
        ActivityScenario.launch<Activity>(intent).also { scenarios += it }

    fun launchApp() = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun startedActivity(): Intent? {
        compose.waitForIdle()
        return shadowOf(app).nextStartedActivity
    }

    fun followStartedActivity(): ActivityScenario<Activity> =
        launch(startedActivity() ?: error("no activity was started"))

    /** Polls [condition] while the main looper runs what the app posted to it. */
    fun waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }

    fun waitForText(text: String, timeoutMillis: Long = 20_000) =
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }

    /** Onboarding done and the institution configured by the app's own ConfiguringAppViewModel. */
    fun configureInstitution(id: String = "demo") {
        entry.preferencesManager().apply {
            setOnboardingCompleted(true)
            setInstitutionSelected(true)
        }
        val configuring = ConfiguringAppViewModel(
            SavedStateHandle(mapOf("institutionId" to id)),
            entry.configRepository(),
            entry.preferencesManager(),
            entry.vendorBaseUrlHolder()
        )
        waitFor { configuring.state.value == ConfiguringState.Success }
    }

    /** Types the credentials into the newest login screen and presses Login. */
    fun submitLogin(username: String, password: String) {
        waitForText("Username")
        if (username.isNotEmpty()) compose.onAllNodesWithText("Username").onLast().performTextInput(username)
        if (password.isNotEmpty()) compose.onAllNodesWithText("Password").onLast().performTextInput(password)
        compose.onAllNodesWithText("Login").onLast().performClick()
    }

    /** Configured and logged in through the login screen; returns MainActivity's scenario. */
    fun logIn(username: String = "invigilator1", password: String = "pass123"): ActivityScenario<Activity> {
        configureInstitution()
        launchApp()
        followStartedActivity()
        submitLogin(username, password)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return followStartedActivity()
    }

    /** Logged in, then Schedules (exam dashboard → bottom bar) and Download of the first centre, Main Hall A. */
    fun logInAndDownloadSchedule(): ActivityScenario<Activity> {
        val main = logIn()
        waitForText("Launch Module")
        compose.onAllNodesWithText("Launch Module")[0].performScrollTo().performClick()
        waitForText("SCHEDULES")
        compose.onNodeWithContentDescription("Schedules").performClick()
        waitForText("Main Hall A")
        compose.onAllNodesWithText("Download")[0].performScrollTo().performClick()
        // The schedule row is stored first, the students of its last course (c2) last.
        waitFor { runBlocking { db.studentDao().getByCourseId("c2") }.isNotEmpty() }
        return main
    }
}
