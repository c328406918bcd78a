/*
 * Checks the attendance sync screen opened from the Schedules screen. With two present records
 * stored unsynced, a sync uploads their registration numbers and clears the unsynced count; a
 * failed sync keeps them and offers Retry. With nothing unsynced, no upload request is sent.
 * Records are inserted straight into the database instead of being marked through the UI, and the
 * stub server reports what it received.
 */
package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SyncAttendanceTest : AppHarness() {

    /** s1 downloaded, st1 and st2 of c1 marked present (unsynced), then Sync opened from the Schedules screen. */
    private fun openSync(markPresent: Boolean = true) {
        logInAndDownloadSchedule()
        if (markPresent) runBlocking {
            listOf("st1", "st2").forEach {
                // Each id is derived from its student id, so the two inserts get distinct ids.
                db.attendanceDao().insert(AttendanceEntity("a-$it", it, "c1", present = true, recordedAt = System.currentTimeMillis()))
            }
        }
        compose.onNodeWithContentDescription("Upload attendance records").performClick()
        // Waiting for the count confirms the screen has read the stored records before Sync is
        // pressed.
        waitForText(if (markPresent) "2 unsynced" else "0 unsynced")
    }

    private fun pressSync() = compose.onNodeWithText("Sync").performScrollTo().performClick()

    @Test
    fun syncUploadsMarkedStudentsAndClearsUnsynced() {
        openSync()
        pressSync()
        waitForText("Successful Sync")
        waitForText("0 unsynced")
        // The stub must have received the registration numbers of st1 and st2 for s1, in this
        // order.
        assertEquals(listOf("REG/2021/001", "REG/2021/002"), stub.uploadedRegNumbers("s1"))
        assertEquals(0, runBlocking { db.attendanceDao().getUnsyncedCount() })
    }

    @Test
    fun failedSyncKeepsRecordsUnsyncedAndOffersRetry() {
        openSync()
        // The server is stopped after the screen has opened, so it is the upload request itself
        // that fails.
        stub.stop()
        pressSync()
        waitForText("Sync Failed")
        compose.onNodeWithText("Retry").assertExists()
        compose.onNodeWithText("2 unsynced").assertExists()
        assertEquals(2, runBlocking { db.attendanceDao().getUnsyncedCount() })
    }

    @Test
    fun syncWithNothingUnsyncedSendsNothing() {
        openSync(markPresent = false)
        pressSync()
        compose.waitForIdle()
        compose.onNodeWithText("No syncs yet").assertExists()
        // Zero requests to the upload path show that the sync stopped before contacting the
        // server.
        assertEquals(0, stub.requestCount("attendance/upload"))
    }
}
