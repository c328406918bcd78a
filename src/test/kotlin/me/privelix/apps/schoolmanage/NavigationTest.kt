/*
 * Drives one logged-in session through every screen of the running app by tapping visible texts
 * and icon descriptions, and checks for a text that each destination shows before moving on. The
 * private helpers put a wait on the Compose semantics tree before each tap, so screens that load
 * asynchronously have appeared first. The steps depend on earlier ones: the course details screen
 * needs the second schedule downloaded first, and the incident list and details screens follow the
 * report saved just before them.
 */
package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavigationTest : AppHarness() {

    /**
     * Matches substrings, so a node whose text only contains the given text also counts; the check
     * is retried by waitFor until it holds.
     */
    private fun see(text: String) =
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String, scroll: Boolean = false) {
        see(text)
        // The wait above matches substrings, but this lookup matches whole texts, so a text that
        // only appears inside a longer string makes the index [0] fail.
        val node = compose.onAllNodesWithText(text)[0]
        // Scrolling first brings a node that is off screen in a scrolling container into view
        // before the click.
        if (scroll) node.performScrollTo()
        node.performClick()
    }

    private fun tapIcon(description: String) {
        // Icons of the top and bottom bars can appear after the screen composes, so their
        // description is awaited rather than asserted at once; when several nodes share a
        // description, the first one is clicked.
        waitFor { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(description)[0].performClick()
    }

    @Test
    fun everyDestinationOpensFromTheRunningApp() {
        logIn()
        see("Welcome, Jane Doe")                                      // home_dashboard
        tap("Launch Module", scroll = true)
        see("Active Exam")                                            // dashboard
        tapIcon("Schedules")
        see("Main Hall A")                                            // schedules
        tap("Download", scroll = true)
        // Waits until the download has written the students of course c2 to the database, so the
        // course opened next already has its students stored.
        waitFor { runBlocking { db.studentDao().getByCourseId("c2") }.isNotEmpty() }
        tap("MECH301 – Thermodynamics", scroll = true)
        see("Course Details")                                         // course_details
        tapIcon("Back")
        tapIcon("Upload attendance records")
        see("Sync Attendance")                                        // sync_attendance
        tapIcon("Students")
        see("Search by name or registration number")                  // students
        tap("Ada Obi")
        see("Student Profile")                                        // student_profile
        tap("New Incident", scroll = true)
        see("Report Incident")                                        // incident_report
        tap("Other Violation", scroll = true)
        // onNodeWithText needs exactly one node labelled "Description"; a second match would fail
        // the test here.
        compose.onNodeWithText("Description").performScrollTo().performTextInput("Phone in pocket")
        tap("Save Report", scroll = true)
        see("Student Profile")
        tapIcon("Incidents")
        see("Search incidents")                                       // incident_list
        tap("Ada Obi")
        see("Incident Details")                                       // incident_details
        tapIcon("Scan QR Code")
        see("Scan Student Card")                                      // scan
        // The number is typed instead of scanned, and it is the registration number of a student
        // stored by the earlier download.
        compose.onNodeWithText("Registration number").performTextInput("REG/2021/001")
        tap("Verify")
        see("Student Verification")                                   // student_details
        tapIcon("Back")
        tapIcon("Dashboard")
        tapIcon("Settings")
        see("Sign Out")                                               // settings
        see("jane@school.example")                                    // profile loaded, rows settled
        tap("Configuration", scroll = true)
        see("Short code")                                             // configuration
        tap("Select institution")
        see("Search institutions")                                    // select_institution
        tap("Hillside Arts + Science College")
        tap("Confirm")
        see("Hillside Arts + Science College is ready")               // configuring_app
    }
}
