package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J13 student list (paging, search, status filter) and J14 student profile with Mark Present. */
@RunWith(AndroidJUnit4::class)
class StudentsTest : AppHarness() {

    /** s1 (6 students) and s2 (5 more) downloaded through the Schedules screen, then the Students tab. */
    private fun openStudentsWithElevenStored() {
        logInAndDownloadSchedule()
        waitFor { compose.onAllNodesWithText("Download").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Download").performScrollTo().performClick()
        waitFor { runBlocking { db.studentDao().getByCourseId("c4") }.size == 2 }
        compose.onNodeWithContentDescription("Students").performClick()
        waitForText("11 students")
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private val list get() = compose.onNode(hasScrollToIndexAction())

    @Test
    fun listShowsTenAndLoadsTheNextPageAtTheEnd() {
        openStudentsWithElevenStored()
        // Only the first page of ten (by name, Ada Obi … Jide Lawal) is loaded until its end shows.
        assertTrue(runCatching { list.performScrollToIndex(10) }.isFailure)
        list.performScrollToIndex(9)
        waitFor { shows("Jide Lawal") }
        waitFor { runCatching { list.performScrollToIndex(10) }.isSuccess && shows("Kemi Adeyemi") }
    }

    @Test
    fun searchNarrowsTheList() {
        openStudentsWithElevenStored()
        compose.onNodeWithText("Search by name or registration number").performTextInput("REG/2023")
        waitForText("5 students")
        waitFor { shows("Gbenga Musa") && !shows("Ada Obi") }
    }

    @Test
    fun profileMarkPresentStoresOneRecordAndPresentFilterShowsOnlyThatStudent() {
        openStudentsWithElevenStored()
        compose.onNodeWithText("Ada Obi").performClick()
        waitForText("Student Profile")
        waitForText("Thermodynamics")
        compose.onNodeWithText("Mark Present").performScrollTo().performClick()
        waitForText("Marked present")
        val records = runBlocking { db.attendanceDao().getUnsynced() }
        assertEquals(listOf("st1"), records.map { it.studentId })
        assertTrue(records.single().present)

        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("11 students")
        compose.onAllNodesWithText("Present")[0].performClick()
        // Ada Obi is left as the single row of the list.
        waitFor { shows("Ada Obi") && runCatching { list.performScrollToIndex(1) }.isFailure }
    }
}
