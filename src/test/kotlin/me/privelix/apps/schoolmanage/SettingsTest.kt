/*
 * Checks the settings screen reached from the exam dashboard: the logged-in profile, clearing
 * local exam data behind a confirmation, signing out, and the configuration form. openSettings
 * works from Home or from any screen with the bottom bar. counts reads four table sizes straight
 * from the database, so the effect of an action can be compared before and after. Sign out is
 * checked on screen, in stored credentials, tokens and cached user details, and again after a
 * fresh launch.
 */
package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsTest : AppHarness() {

    /** Exam dashboard (from Home or any bottom bar) → its settings icon. */
    private fun openSettings() {
        // On Home the dashboard is opened through "Launch Module"; on any other screen the bottom
        // bar's Dashboard icon is used.
        if (compose.onAllNodesWithText("Launch Module").fetchSemanticsNodes().isNotEmpty()) {
            compose.onAllNodesWithText("Launch Module")[0].performScrollTo().performClick()
        } else {
            compose.onNodeWithContentDescription("Dashboard").performClick()
        }
        // The Settings icon belongs to the dashboard and appears only once the dashboard has
        // opened.
        waitFor { compose.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Sign Out")
        // The profile loads after the screen opens and moves the rows below it.
        waitForText("jane@school.example")
    }

    /**
     * Returns the counts of students, attendance records, incidents and the courses of s1, in that
     * order, so the tests can compare them as whole lists.
     */
    private fun counts() = runBlocking {
        listOf(
            db.studentDao().countAll(""),
            db.attendanceDao().getTotalCount(),
            db.incidentDao().getAll().size,
            db.courseDao().getByScheduleId("s1").size
        )
    }

    @Test
    fun settingsShowsTheLoggedInUsersProfile() {
        logIn()
        waitForText("Launch Module")
        openSettings()
        compose.onNodeWithText("@invigilator1").assertExists()
        compose.onNodeWithText("Academic year 2024/2025").assertExists()
        compose.onNodeWithText("Demo High School").assertExists()
    }

    @Test
    fun clearingLocalDataEmptiesTheExamTablesOnlyAfterConfirming() {
        logInAndDownloadSchedule()
        runBlocking {
            // Inserted straight into the tables, so clearing has one attendance record and one
            // incident to remove on top of the downloaded data.
            db.attendanceDao().insert(AttendanceEntity("a1", "st1", "c1", present = true, recordedAt = 1L))
            db.incidentDao().insert(
                IncidentEntity(
                    id = "i1", studentId = "st1", studentName = "Ada Obi", studentRegistrationNumber = "REG/2021/001",
                    description = "Phone", incidentType = "MALPRACTICE", severity = "HIGH", status = "OPEN", recordedAtMillis = 1L
                )
            )
        }
        openSettings()
        val before = counts()
        // The six students and two courses come from downloading s1; the single attendance record
        // and the single incident were inserted above.
        assertEquals(listOf(6, 1, 1, 2), before)

        compose.onNodeWithText("Clear local exam data").performScrollTo().performClick()
        // Cancelling must leave every count unchanged; waitForIdle lets any pending work finish
        // before the tables are read again.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(before, counts())

        compose.onNodeWithText("Clear local exam data").performScrollTo().performClick()
        // Only confirming in the dialog runs the clear, after which every count drops to zero.
        compose.onNodeWithText("Clear everything").performClick()
        waitForText("Data cleared")
        assertEquals(listOf(0, 0, 0, 0), counts())
        // The schedule row is cleared as well, so s1 can no longer be found.
        assertNull(runBlocking { db.scheduleDao().getById("s1") })
    }

    @Test
    fun signOutOpensLoginAndTheNextStartStaysThere() {
        logIn()
        waitForText("Launch Module")
        openSettings()
        compose.onNodeWithText("Sign Out").performScrollTo().performClick()
        // Sign out finishes asynchronously, so the logged-in preference is polled before checking
        // which activity was started and what is still stored.
        waitFor { !entry.preferencesManager().isLoggedIn() }
        // The next activity the app started must be the login screen.
        assertEquals(LoginActivity::class.java.name, startedActivity()?.component?.className)
        assertFalse(SecureCredentialsStoreImpl(app).hasStoredCredentials())
        assertNull(runBlocking { db.authTokenDao().getByUserId("u1") })
        assertNull(runBlocking { db.userDetailsCacheDao().getCurrent() })
        // A second start from the launcher checks that the signed-out state persists and the app
        // sends the user to login again.
        launchApp()
        assertEquals(LoginActivity::class.java.name, startedActivity()?.component?.className)
    }

    @Test
    fun configurationFormUpperCasesTheShortCode() {
        logIn()
        waitForText("Launch Module")
        openSettings()
        compose.onNodeWithText("Configuration").performScrollTo().performClick()
        waitForText("Short code")
        compose.onNodeWithText("Short code").performScrollTo().performTextInput("dhs")
        // The field upper-cases text as it is typed, so the lower-case input never appears.
        waitFor { compose.onAllNodesWithText("DHS").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("dhs").fetchSemanticsNodes().isEmpty())
    }
}
