/*
 * Drives the home screen and the exam dashboard through the real app, starting from `logIn`, and
 * checks what each shows by reading Compose semantics text. One test relaunches after the server
 * is stopped, to see counts that must come from local storage. Another downloads both centres
 * through Schedules, marks one student present via the scan screen, and expects the dashboard's
 * attendance count to follow. The last test taps each dashboard navigation item and returns with
 * the system back action.
 */
package me.privelix.apps.schoolmanage

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DashboardsTest : AppHarness() {

    /**
     * Matches whole node text (no substring), unlike `waitForText`. It returns false when no node
     * carries exactly that text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun assertShown(text: String) = assertTrue("'$text' is not shown", shown(text))

    /**
     * Back runs through the activity's `onBackPressedDispatcher` inside `onActivity`, on the
     * activity's thread. `waitForIdle` then lets Compose settle before the next lookup.
     */
    private fun back(main: ActivityScenario<Activity>) {
        main.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /**
     * Clicks the first "Launch Module" entry after scrolling it into view. It then waits for the
     * dashboard's labels and for the profile header, which appears only after the summary has
     * loaded.
     */
    private fun openExamDashboard() {
        waitForText("Launch Module")
        compose.onAllNodesWithText("Launch Module")[0].performScrollTo().performClick()
        waitForText("SCHEDULES")
        waitForText("Active Exam")
        // The profile header, once the summary has loaded.
        waitFor { shown("Jane Doe") }
    }

    @Test
    fun homeShowsUserCountsAndAlertsAndLaunchOpensExamDashboard() {
        logIn()
        // The stand-in's alerts, its 4 courses today and 1 user with a live token.
        waitForText("2 incident reports await approval.")
        assertShown("Welcome, Jane Doe")
        assertShown("Invigilator • jane@school.example")
        assertShown("Demo High School • ACADEMIC YEAR 2024/2025")
        assertShown("Attendance sync was updated.")
        // These two checks only prove that some node's whole text is "4" and some is "1", not
        // which card holds them.
        assertShown("4")
        assertShown("1")
        openExamDashboard()
    }

    @Test
    fun homeShowsCachedCountsWhenTheStandInIsDown() {
        val first = logIn()
        waitForText("2 incident reports await approval.")
        // The first scenario is closed and the server stopped before relaunching, so anything the
        // home screen shows next must come from what the app kept locally.
        first.close()
        stub.stop()
        launchApp()
        waitForText("Welcome, Jane Doe")
        // The alerts are not cached: the built-in ones show beside the cached counts.
        assertShown("4 teacher requests for tomorrow's invigilation require your review.")
        assertShown("4")
        assertShown("1")
    }

    @Test
    fun examDashboardShowsActiveExamAndCountsLocalAttendanceOfItsCourse() {
        val main = logIn()
        openExamDashboard()
        // Which course is active depends on the server's current day, so the test waits for any
        // known code. `single` then also fails if more than one code is shown.
        waitFor { COURSES.keys.any(::shown) }
        val code = COURSES.keys.single(::shown)
        assertShown(COURSES.getValue(code))
        waitForText(" • South Campus")
        assertTrue(listOf("Upcoming", "Exam in Progress", "Ended").any(::shown))
        // No centre has been downloaded yet, so the course has no local students and nothing
        // present.
        assertShown("0 / 0")

        // Both centres downloaded through Schedules, then one student of the course marked present.
        compose.onNodeWithContentDescription("Schedules").performClick()
        waitForText("MH-A")
        compose.onAllNodesWithText("Download")[0].performScrollTo().performClick()
        // After the first download its button disappears. Waiting until exactly one Download
        // remains ensures the second click hits the other centre.
        waitFor { compose.onAllNodesWithText("Download").fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithText("Download")[0].performScrollTo().performClick()
        // A lambda, so every call re-queries the database: every course id with the active code,
        // flattened into that course's students.
        val students = { runBlocking { db.courseDao().getIdsByCode(code).flatMap { db.studentDao().getByCourseId(it) } } }
        waitFor { students().isNotEmpty() && compose.onAllNodesWithText("Download").fetchSemanticsNodes().isEmpty() }
        val roster = students()
        compose.onNodeWithContentDescription("Scan QR Code").performClick()
        waitForText("Registration number")
        // Verifying the first stored student's registration number opens that student's profile.
        compose.onNodeWithText("Registration number").performTextInput(roster[0].registrationNumber)
        compose.onNodeWithText("Verify").performClick()
        waitForText("Mark Present")
        compose.onNodeWithText("Mark Present").performScrollTo().performClick()
        // Exactly one attendance row is expected after the single Mark Present tap.
        waitFor { runBlocking { db.attendanceDao().getTotalCount() } == 1 }
        // Back is pressed until the dashboard shows, whatever number of screens the scan flow
        // pushed. The loop has no limit.
        while (!shown("Active Exam")) back(main)
        // With, for example, 3 students on the roster this waits for "1 / 3", and the next line
        // expects "2 pending verification".
        waitForText("1 / ${roster.size}")
        assertShown("${roster.size - 1} pending verification")
    }

    @Test
    fun examDashboardNavigationOpensEachDestination() {
        val main = logIn()
        openExamDashboard()
        // Each pair is a navigation item's content description and a text only its destination
        // shows. After each check, back must return to the dashboard before the next item is
        // tried.
        listOf(
            "Students" to "Search by name or registration number",
            "Scan QR Code" to "Scan Student Card",
            "Incidents" to "Search incidents",
            "Schedules" to "MH-A",
            "Settings" to "Sign Out",
        ).forEach { (item, mark) ->
            compose.onNodeWithContentDescription(item).performClick()
            waitForText(mark)
            back(main)
            waitForText("Active Exam")
        }
    }

    /**
     * Keys are course codes shown on the dashboard, and values are the titles expected beside
     * them.
     */
    private companion object {
        /** The stand-in's courses at demo today, by code. */
        val COURSES = mapOf(
            "MECH301" to "Thermodynamics", "MATH201" to "Linear Algebra",
            "CHEM110" to "Organic Chemistry", "PHYS210" to "Electromagnetism",
        )
    }
}
