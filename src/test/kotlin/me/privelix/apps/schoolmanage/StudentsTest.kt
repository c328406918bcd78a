/*
 * Tests the student list and profile: paging ten students at a time, search, the Present status
 * filter, and marking a student present from the profile. Most tests store eleven students by
 * downloading both centres through the Schedules screen and then open the Students tab. One test
 * builds the list view model directly around a repository that delays one search, to check that an
 * older, slower query cannot overwrite a newer result. Page loading is observed through whether
 * the lazy list can scroll to a given index.
 */
package me.privelix.apps.schoolmanage

import android.os.Looper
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
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.features.student.data.repository.StudentRepositoryImpl
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetAllStudentsPaginatedUseCase
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentCourseCodesUseCase
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J13 student list (paging, search, status filter) and J14 student profile with Mark Present. */
@RunWith(AndroidJUnit4::class)
class StudentsTest : AppHarness() {

    /** s1 (6 students) and s2 (5 more) downloaded through the Schedules screen, then the Students tab. */
    private fun openStudentsWithElevenStored() {
        logInAndDownloadSchedule()
        // After s1 is downloaded only one Download button should remain, the one for s2; waiting
        // for it avoids clicking before the list has updated.
        waitFor { compose.onAllNodesWithText("Download").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Download").performScrollTo().performClick()
        // s2 stores its students under course c4; two rows there show the second download has
        // finished.
        waitFor { runBlocking { db.studentDao().getByCourseId("c4") }.size == 2 }
        compose.onNodeWithContentDescription("Students").performClick()
        // The list is reloaded on resume, so the count can show before the rows do.
        waitFor { shows("11 students") && shows("Ada Obi") }
    }

    /**
     * hasText here matches whole texts, unlike the substring matching of waitForText.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The student list is found as the node offering scroll-to-index, which lazy lists expose;
     * this relies on only one such node being on screen.
     */
    private val list get() = compose.onNode(hasScrollToIndexAction())

    @Test
    fun listShowsTenAndLoadsTheNextPageAtTheEnd() {
        openStudentsWithElevenStored()
        // Only the first page of ten (by name, Ada Obi … Jide Lawal) is loaded until its end shows.
        assertTrue(runCatching { list.performScrollToIndex(10) }.isFailure)
        // Scrolling to the last loaded row reaches the end of the page, which triggers loading the
        // next page.
        list.performScrollToIndex(9)
        waitFor { shows("Jide Lawal") }
        // Retried until the eleventh row can be scrolled to and its student is shown.
        waitFor { runCatching { list.performScrollToIndex(10) }.isSuccess && shows("Kemi Adeyemi") }
    }

    @Test
    fun searchNarrowsTheList() {
        openStudentsWithElevenStored()
        compose.onNodeWithText("Search by name or registration number").performTextInput("REG/2023")
        // Search also matches registration numbers; five stored students match this query.
        waitForText("5 students")
        waitFor { shows("Gbenga Musa") && !shows("Ada Obi") }
    }

    @Test
    fun anOlderSearchThatEndsLastDoesNotReplaceTheNewerOne() {
        logInAndDownloadSchedule()
        // Built over the real DAOs, so the answers come from the downloaded data and only the
        // timing is changed by the wrapper below.
        val stored = StudentRepositoryImpl(db.studentDao(), db.courseDao(), db.scheduleDao(), db.attendanceDao())
        var adaEnded = false
        // The search for "Ada" answers a second late.
        val slowForAda = object : StudentRepository by stored {
            override suspend fun getAllStudentsPaginated(page: Int, pageSize: Int, searchQuery: String?, courseCode: String?) =
                try {
                    // Only the first query is delayed, so it finishes after the later query has
                    // already been answered.
                    if (searchQuery == "Ada") delay(1_000)
                    stored.getAllStudentsPaginated(page, pageSize, searchQuery, courseCode)
                } finally {
                    // Set in finally, so the flag is raised even if the delayed call is cancelled
                    // by the newer search.
                    if (searchQuery == "Ada") adaEnded = true
                }
        }
        val viewModel = StudentListViewModel(GetAllStudentsPaginatedUseCase(slowForAda), GetStudentCourseCodesUseCase(slowForAda))
        viewModel.handleEvent(StudentListUiEvent.SearchQueryChanged("Ada"))
        viewModel.handleEvent(StudentListUiEvent.SearchQueryChanged("Bola"))
        // Each poll advances the main looper's clock by 100 ms so the delay and the view model's
        // work can run; the wait ends once the delayed search has finished and loading is off.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adaEnded && !viewModel.uiState.value.isLoading }
        // Only the newer query's result may remain; the late answer to the older query must be
        // discarded.
        assertEquals(listOf("Bola Ade"), viewModel.uiState.value.students.map { it.name })
        // A null emptyMessage means the list shows no empty-state message.
        assertNull(viewModel.uiState.value.emptyMessage)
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
        // Exactly one unsynced record exists, and it belongs to st1.
        assertEquals(listOf("st1"), records.map { it.studentId })
        assertTrue(records.single().present)

        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("11 students")
        // "Present" can match several nodes; the first match is clicked as the status filter.
        compose.onAllNodesWithText("Present")[0].performClick()
        // Ada Obi is left as the single row of the list.
        waitFor { shows("Ada Obi") && runCatching { list.performScrollToIndex(1) }.isFailure }
    }
}
