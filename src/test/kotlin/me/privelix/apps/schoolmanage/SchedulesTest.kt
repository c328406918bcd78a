/*
 * Covers the schedules screen: listing today's centres and courses, downloading one centre's
 * students, spotting a change made on the server, showing stored schedules offline, and opening
 * course details. Tests reach the screen through the harness login and download helpers. They then
 * change the stub server, by renaming a schedule or stopping it, and press Refresh or Check for
 * Updates to see how the screen reacts. Results are read from the Compose tree and, for downloads,
 * from the student table.
 */
package me.privelix.apps.schoolmanage

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class SchedulesTest : AppHarness() {

    /** Waits for an exact (not substring) text, e.g. "Downloaded" without "Not Downloaded". */
    private fun waitForExact(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun refresh() = compose.onNodeWithText("Refresh").performClick()

    /** Robolectric's default network has no transport; the device is put on Wi-Fi. */
    private fun onWifi() {
        // The shadow's capabilities are set on the network that is active now, so code that reads
        // the current network's capabilities sees Wi-Fi with internet access.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun listShowsTodaysCentresAndCoursesNotDownloaded() {
        logIn()
        waitForText("Launch Module")
        // "Launch Module" can match more than one node, so the first match is scrolled into view
        // and clicked.
        compose.onAllNodesWithText("Launch Module")[0].performScrollTo().performClick()
        waitForText("SCHEDULES")
        compose.onNodeWithContentDescription("Schedules").performClick()
        waitForText("Science Block Lab 2")
        compose.onNodeWithText("Main Hall A").assertExists()
        compose.onNodeWithText("MECH301 – Thermodynamics").assertExists()
        compose.onNodeWithText("PHYS210 – Electromagnetism", substring = true).assertExists()
        // Both centres start out not downloaded, so exactly two "Not Downloaded" labels are
        // expected.
        assertEquals(2, compose.onAllNodesWithText("Not Downloaded").fetchSemanticsNodes().size)
        compose.onNodeWithContentDescription("Upload attendance records").performClick()
        waitForText("Sync Attendance")
    }

    @Test
    fun downloadStoresStudentsAndMarksTheCentreDownloaded() {
        logInAndDownloadSchedule()
        waitForExact("Downloaded")
        // After s1 is downloaded only the other centre still reads "Not Downloaded", so the count
        // falls from two to one.
        assertEquals(1, compose.onAllNodesWithText("Not Downloaded").fetchSemanticsNodes().size)
        // The numbers are sorted so the check does not depend on the order in which the DAO
        // returns rows.
        val stored = runBlocking { db.studentDao().getByCourseId("c1") }.map { it.registrationNumber }.sorted()
        assertEquals(listOf("REG/2021/001", "REG/2021/002", "REG/2021/003"), stored)
    }

    @Test
    fun aScheduleChangedOnTheServerShowsAnUpdate() {
        logInAndDownloadSchedule()
        waitForExact("Downloaded")
        // Only the server copy is renamed; the stored schedule keeps the old name until the screen
        // refreshes and compares the two.
        stub.renameSchedule("s1", "Main Hall A East")
        refresh()
        waitForText("Update Available")
        compose.onNodeWithText("Main Hall A East").assertExists()
        compose.onNodeWithText("Update").performScrollTo().assertExists()
    }

    @Test
    fun offlineTodaysDownloadedScheduleStillShows() {
        logInAndDownloadSchedule()
        waitForExact("Downloaded")
        stub.stop()
        refresh()
        // Once the centre that was never downloaded disappears, the failed refresh has settled,
        // and only the downloaded schedule with its courses remains.
        waitFor { compose.onAllNodesWithText("Science Block Lab 2").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Main Hall A").assertExists()
        compose.onNodeWithText("Downloaded").assertExists()
        compose.onNodeWithText("MATH201 – Linear Algebra").assertExists()
    }

    @Test
    fun courseDetailsShowStoredStudentsAndPhotos() {
        // The device is put on Wi-Fi before the app starts, so the later wait for the exact text
        // "Connected" can succeed.
        onWifi()
        logInAndDownloadSchedule()
        waitForExact("Downloaded")
        compose.onNodeWithText("MECH301 – Thermodynamics").performScrollTo().performClick()
        waitForText("Course Details")
        compose.onNodeWithText("Thermodynamics").assertExists()
        compose.onNodeWithText("Main Hall A").assertExists()
        // All three stored students of the course are counted, shown as a fraction and a
        // percentage.
        waitForText("3 / 3 (100%)")
        compose.onNodeWithText("Downloaded").assertExists()
        // An exact match, so a longer label that merely contains "Connected" would not satisfy the
        // wait.
        waitForExact("Connected")
        // Check for Updates downloads the schedule again: the header takes the changed name.
        stub.renameSchedule("s1", "Main Hall A East")
        compose.onNodeWithText("Check for Updates").performScrollTo().performClick()
        waitForText("Main Hall A East")
    }
}
