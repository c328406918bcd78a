/*
 * Exercises incident reporting after logging in and downloading a schedule, so the students list
 * has rows to report on. `openReport` and `report` walk from a student's profile through the
 * report form and back. The photo picker is answered through Robolectric's record of the activity
 * started for a result. Stored rows are read straight from the incident and evidence DAOs, and the
 * list screen's search, status filter, resolve and delete are checked against both the UI and the
 * database.
 */
package me.privelix.apps.schoolmanage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class IncidentsTest : AppHarness() {

    /**
     * Each test assigns this from `logInAndDownloadSchedule` before calling `report`, which needs
     * it to reach the activity for the picker result.
     */
    private lateinit var main: ActivityScenario<Activity>

    /**
     * Reads every stored incident synchronously, for assertions made between UI steps.
     */
    private fun incidents() = runBlocking { db.incidentDao().getAll() }

    /** Students → the student's profile → "New Incident"; leaves the report form open. */
    private fun openReport(student: String) {
        compose.onNodeWithContentDescription("Students").performClick()
        waitForText(student)
        // Takes the first node with the student's name, scrolled into view before the click.
        compose.onAllNodesWithText(student)[0].performScrollTo().performClick()
        waitForText("New Incident")
        compose.onNodeWithText("New Incident").performScrollTo().performClick()
        waitForText("Report Incident")
    }

    /** Fills and saves a report; the picker's answer is [photo]. Back on the profile afterwards. */
    private fun report(student: String, description: String, photo: String? = null) {
        openReport(student)
        // `waitForText` matches substrings, so this waits until the form shows the selected
        // student's registration number.
        waitForText("REG/")
        compose.onNodeWithText("Disruptive Behavior").performScrollTo().performClick()
        compose.onNodeWithText("Description").performScrollTo().performTextInput(description)
        if (photo != null) {
            // The button starts an activity for a result. The test asserts that it is a
            // GET_CONTENT request and answers it with RESULT_OK and [photo] as the data URI.
            compose.onNodeWithText("Add Photo").performScrollTo().performClick()
            main.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
                shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse(photo)))
            }
            // Lets the app handle the delivered result before the form is saved.
            compose.waitForIdle()
        }
        compose.onNodeWithText("Save Report").performScrollTo().performClick()
        // "Mark Present" appearing shows that saving returned to the student profile.
        waitForText("Mark Present")
    }

    private fun openIncidentList() {
        compose.onNodeWithContentDescription("Incidents").performClick()
        waitForText("Search incidents")
    }

    @Test
    fun reportWithPhotoIsStoredAndListed() {
        main = logInAndDownloadSchedule()
        report("Ada Obi", "Phone under the desk", "content://media/photo1")
        // `single` fails unless exactly one incident was stored.
        val saved = incidents().single()
        assertEquals("REG/2021/001", saved.studentRegistrationNumber)
        assertEquals("DISRUPTIVE_BEHAVIOR", saved.incidentType)
        assertEquals("UNDER_REVIEW", saved.status)
        val evidence = runBlocking { db.incidentEvidenceDao().getByIncidentId(saved.id) }
        // Exactly one evidence row is expected: kind PHOTO, with the URI the picker returned.
        assertEquals(listOf("PHOTO" to "content://media/photo1"), evidence.map { it.kind to it.localUri })
        openIncidentList()
        waitForText("Ada Obi")
        waitForText("Disruptive Behavior")
    }

    @Test
    fun addFromTheListOpensTheReportAndNoDescriptionSavesNothing() {
        main = logInAndDownloadSchedule()
        openIncidentList()
        // Opened from the list, the form has no student. Saving with an empty description must
        // show the error and store nothing.
        compose.onNodeWithText("Add").performClick()
        waitForText("No student selected")
        compose.onNodeWithText("Save Report").performScrollTo().performClick()
        waitForText("Description is required")
        assertTrue(incidents().isEmpty())
    }

    @Test
    fun searchAndResolvedFilterNarrowTheListAndResolvingShowsTheStatus() {
        main = logInAndDownloadSchedule()
        report("Ada Obi", "Phone under the desk")
        // Back from the first student's profile to the students list, so `openReport` can pick the
        // second student.
        compose.onNodeWithContentDescription("Back").performClick()
        report("Bola Ade", "Talking to a neighbour")
        openIncidentList()
        waitForText("Bola Ade")
        // The search text matches only the second report's description, so the first student's row
        // must disappear.
        compose.onNodeWithText("Search incidents").performTextInput("neighbour")
        waitFor { compose.onAllNodesWithText("Ada Obi").fetchSemanticsNodes().isEmpty() }
        // The search field now shows "neighbour", which is how the node is found to clear it.
        compose.onNodeWithText("neighbour").performTextClearance()
        waitForText("Ada Obi")
        compose.onNodeWithText("Bola Ade").performClick()
        waitForText("Mark Resolved")
        compose.onNodeWithText("Mark Resolved").performScrollTo().performClick()
        // The status badge changes to "Resolved" once the incident is resolved, and the stored
        // status must read RESOLVED.
        waitFor { compose.onAllNodesWithText("Resolved").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("RESOLVED", incidents().single { it.studentName == "Bola Ade" }.status)
        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("Search incidents")
        // The filter chip comes before the rows' status badges.
        compose.onAllNodesWithText("Resolved")[0].performClick()
        // With the Resolved filter on, only the resolved incident's row stays listed.
        waitFor { compose.onAllNodesWithText("Ada Obi").fetchSemanticsNodes().isEmpty() }
        waitForText("Bola Ade")
    }

    @Test
    fun deleteRemovesTheIncidentAndItsEvidence() {
        main = logInAndDownloadSchedule()
        report("Ada Obi", "Phone under the desk", "content://media/photo1")
        val id = incidents().single().id
        openIncidentList()
        waitForText("Ada Obi")
        compose.onNodeWithText("Ada Obi").performClick()
        waitForText("Photo evidence")
        // Deleting from the detail screen returns to an empty list. Both the incident row and its
        // evidence rows must be gone from the database.
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        waitForText("No incidents found")
        assertTrue(incidents().isEmpty())
        assertTrue(runBlocking { db.incidentEvidenceDao().getByIncidentId(id) }.isEmpty())
    }
}
