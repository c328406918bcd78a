/*
 * Exercises the flow of scanning and verifying a student: each test logs in with a schedule
 * downloaded, types a registration number on the scan screen and presses Verify. The tests then
 * check the verification screen, the not-found message, the refusal of a blank number, or the move
 * to the incident report. For Mark Present the result is also read back from the attendance table.
 */
package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** J11 scan a student card, J12 verify the scanned student, mark present, report an incident. */
@RunWith(AndroidJUnit4::class)
class ScanAndVerifyTest : AppHarness() {

    /** Schedule s1 downloaded, then the bottom bar's scan button and [number] entered and verified. */
    private fun scan(number: String) {
        logInAndDownloadSchedule()
        compose.onNodeWithContentDescription("Scan QR Code").performClick()
        waitForText("Enter the number read")
        // An empty number skips typing, so Verify is pressed with the field blank; this is how the
        // blank case is driven.
        if (number.isNotEmpty()) compose.onNodeWithText("Registration number").performTextInput(number)
        compose.onNodeWithText("Verify").performClick()
    }

    /**
     * Collects every substring match instead of asserting on one node, so it returns false rather
     * than throwing when the text is missing or shown more than once.
     */
    private fun hasText(text: String) =
        compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun scannedStoredStudentIsShownAndMarkPresentStoresOneUnsyncedRecord() {
        scan("REG/2021/001")
        waitForText("Ada Obi")
        listOf("REG/2021/001", "VALID", "Thermodynamics", "Main Hall A", "09:00 - 12:00").forEach {
            assert(hasText(it)) { "missing $it" }
        }
        compose.onNodeWithText("Mark Present").performScrollTo().performClick()
        // Polls the database rather than the screen, because the record is written asynchronously
        // after the click.
        waitFor { runBlocking { db.attendanceDao().getUnsyncedCount() } == 1 }
        val record = runBlocking { db.attendanceDao().getUnsynced() }.single()
        // A single list comparison checks all four fields at once: student st1, course c1, marked
        // present and not yet synced.
        assertEquals(listOf("st1", "c1", true, false), listOf(record.studentId, record.courseId, record.present, record.synced))
    }

    @Test
    fun unknownNumberShowsNotFoundAndBackKeepsTheTypedNumber() {
        scan("REG/1999/999")
        waitForText("Student with this number was not found.")
        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("Enter the number read")
        // Returning from the not-found screen must keep the scan field filled with the number
        // typed before.
        assert(hasText("REG/1999/999")) { "the typed number was lost" }
    }

    @Test
    fun blankNumberIsRefusedAndStaysOnScan() {
        scan("")
        waitForText("Enter a registration number")
        assertFalse(hasText("Student Verification"))
    }

    @Test
    fun reportIncidentOpensTheReportForThatStudent() {
        scan("REG/2021/002")
        waitForText("Bola Ade")
        compose.onNodeWithText("Report Incident").performScrollTo().performClick()
        // All three must hold at the same time: the report screen is showing, the verification
        // screen has gone, and the student's name was carried over to it.
        waitFor { hasText("Save Report") && !hasText("Student Verification") && hasText("Bola Ade") }
        assertFalse(hasText("No student selected"))
    }
}
