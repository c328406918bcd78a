/*
 * Lists the device's students from StudentListViewModel, with a search field, a row of course-code
 * chips and a row of status chips; each change goes back as a StudentListUiEvent. The view model
 * keeps both the loaded rows (students) and the rows to show (filteredStudents). The lazy list
 * draws only the filtered rows, while the paging key and the empty-state check look at the loaded
 * ones. Paging is driven by scrolling: a snapshotFlow watches whether the last item is visible and
 * asks the view model for more.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.flow.distinctUntilChanged
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavDestination
import me.privelix.apps.schoolmanage.core.ui.components.BottomNavigationBar
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.FilterType
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListUiEvent
import me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentListViewModel

/**
 * Chip order follows this list, and each pair ties a FilterType to its label; a FilterType left
 * out here gets no chip.
 */
private val statusFilters = listOf(
    FilterType.ALL to "All",
    FilterType.DEFAULT to "Not marked",
    FilterType.PRESENT to "Present",
    FilterType.ABSENT to "Absent",
    FilterType.INCIDENT to "Incident"
)

/**
 * Students stored on the device, searchable by name or registration number and filtered by course
 * code and attendance status. The next page loads when the end of the list comes into view, and
 * the list reloads each time the screen resumes so statuses marked elsewhere show up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentListScreen(
    viewModel: StudentListViewModel,
    onNavigateToDashboard: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToScan: () -> Unit = {},
    onNavigateToStudentProfile: (String) -> Unit = {},
    onNavigateToIncidents: () -> Unit = {},
    onNavigateToSchedules: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // students is the filtered list that is drawn; state.students is everything loaded so far,
    // used for the paging key and the empty message.
    val students = state.filteredStudents

    // Runs on every resume, including when the screen first becomes visible.
    LifecycleResumeEffect(viewModel) {
        viewModel.reloadStudents()
        PauseOrDisposeEffect(this)
    }
    // Emits true whenever the last row is visible; only true values ask for the next page. Keyed
    // to the loaded count, so a page that still leaves the end in view asks for the next one.
    LaunchedEffect(listState, viewModel, state.students.size) {
        // distinctUntilChanged reduces the stream to transitions, so scrolling around inside the
        // end region does not repeat the request.
        TrueOnlyFlow(
            snapshotFlow {
                val info = listState.layoutInfo
                val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                // last is -1 when nothing is visible. The totalItemsCount > 0 guard matters,
                // because with an empty list -1 >= -1 would otherwise count as reaching the end.
                // With 20 items and index 19 visible, 19 >= 19 is true.
                info.totalItemsCount > 0 && last >= info.totalItemsCount - 1
            }.distinctUntilChanged()
        ).collect(LoadMoreCollector(viewModel))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Students") },
                navigationIcon = {
                    IconButton(onClick = onNavigateToDashboard) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(onClick = { viewModel.handleEvent(StudentListUiEvent.Sync) }) { Text("Sync") }
                }
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = BottomNavDestination.STUDENTS,
                onDashboardClick = onNavigateToHome,
                onSchedulesClick = onNavigateToSchedules,
                onIncidentsClick = onNavigateToIncidents,
                onScanClick = onNavigateToScan
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = { viewModel.handleEvent(StudentListUiEvent.SearchQueryChanged(it)) },
                label = { Text("Search by name or registration number") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Selected when selectedCourseCode is null; tapping it sends null to clear the
                // course filter.
                FilterChip(
                    selected = state.selectedCourseCode == null,
                    onClick = { viewModel.handleEvent(StudentListUiEvent.CourseCodeFilterChanged(null)) },
                    label = { Text("All courses") }
                )
                // One chip per code in state.courseCodes; a chip shows as selected when its code
                // equals selectedCourseCode.
                state.courseCodes.forEach { code ->
                    FilterChip(
                        selected = state.selectedCourseCode == code,
                        onClick = { viewModel.handleEvent(StudentListUiEvent.CourseCodeFilterChanged(code)) },
                        label = { Text(code) }
                    )
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                statusFilters.forEach { (filter, label) ->
                    FilterChip(
                        selected = state.selectedFilter == filter,
                        onClick = { viewModel.handleEvent(StudentListUiEvent.FilterChanged(filter)) },
                        label = { Text(label) }
                    )
                }
            }
            // Shows state.totalStudents from the view model, which is not necessarily the number
            // of rows drawn below.
            Text("${state.totalStudents} students", style = Typography.labelMedium)
            // While loading, the spinner replaces the empty message, but the LazyColumn below is
            // still composed with whatever rows exist.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            } else if (students.isEmpty()) {
                // Without a message from the view model, rows are loaded but the status filter hides them all.
                val message = state.emptyMessage ?: "No students match this filter.".takeIf { state.students.isNotEmpty() }
                // With no view model message and nothing loaded, message is null and no text
                // appears.
                message?.let { Text(it, modifier = Modifier.padding(vertical = 16.dp)) }
            }
            // Built from the same filtered list passed to items below, so row content, count and
            // keys all refer to one list.
            val itemContent = StudentItemContent(students, viewModel, onNavigateToStudentProfile)
            LazyColumn(
                state = listState,
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // count is the filtered size. The key lambda reads each student's id, and stable
                // keys let LazyColumn keep scroll position and row state when filters or new pages
                // change the list.
                items(
                    count = students.size,
                    key = ItemKeyFunction({ it.id }, students),
                    contentType = ItemContentTypeFunction(NullKeyFunction, students)
                ) { index -> itemContent(this, index) }
                // The trailing spinner is itself a list item, so while it shows, it is the last
                // item that the end check above looks for.
                if (state.isLoadingMore) {
                    item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
                }
            }
        }
    }
}
