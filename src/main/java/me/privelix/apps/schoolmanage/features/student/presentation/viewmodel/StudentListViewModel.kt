/*
 * Drives a paged student list: pages of students are fetched by search text and course code,
 * mapped to presentation rows, and kept with a status-filtered view in one StateFlow. A fresh load
 * replaces the list from page 0 and runs on start, on search or course change, on reload and on
 * sync. onLoadMore appends the next page. Every successful page goes through mergePage, which
 * advances the page cursor, picks an empty message, reapplies the status filter and may start a
 * loop that pulls more pages until the chosen status has a match.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.PagedStudents
import me.privelix.apps.schoolmanage.features.student.domain.model.Student as DomainStudent
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetAllStudentsPaginatedUseCase
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentCourseCodesUseCase

@HiltViewModel
class StudentListViewModel @Inject constructor(
    private val getAllStudentsPaginatedUseCase: GetAllStudentsPaginatedUseCase,
    private val getStudentCourseCodesUseCase: GetStudentCourseCodesUseCase
) : ViewModel() {

    private val pageSize = 10
    /**
     * Zero-based index of the next page to request. loadStudents resets it to 0, and mergePage
     * sets it to the returned page plus one, so after page 0 arrives the next request is for page
     * 1.
     */
    private var nextPageToLoad = 0
    /**
     * Holds only the job started by loadStudents. Load-more and prefetch coroutines are launched
     * without a handle, so cancelling this job does not stop them.
     */
    private var loadJob: Job? = null

    private val _uiState = MutableStateFlow(StudentListUiState())
    val uiState: StateFlow<StudentListUiState> = _uiState.asStateFlow()

    /**
     * Course codes and the first page load in separate coroutines, and neither waits for the
     * other.
     */
    init {
        loadCourseCodes()
        loadStudents()
    }

    fun reloadStudents() {
        loadStudents()
    }

    fun onLoadMore() {
        val currentState = _uiState.value
        // A request is dropped when no page remains or any load is running, so the same page is
        // not fetched twice at once.
        if (!currentState.hasMore || currentState.isLoadingMore || currentState.isLoading) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoadingMore = true)

            // A search that is blank after trimming is sent as null rather than as an empty
            // string.
            val query = _uiState.value.searchQuery.trim().takeIf { it.isNotBlank() }
            val courseCode = _uiState.value.selectedCourseCode

            // On error only the loading flag is cleared. hasMore keeps its value, so a later call
            // asks for the same nextPageToLoad again.
            when (val result = getAllStudentsPaginatedUseCase(nextPageToLoad, pageSize, query, courseCode)) {
                is Result.Success -> mergePage(result.data, append = true)
                is Result.Error -> _uiState.value = _uiState.value.copy(isLoadingMore = false)
                is Result.Loading -> Unit
            }
        }
    }

    fun handleEvent(event: StudentListUiEvent) {
        when (event) {
            is StudentListUiEvent.SearchQueryChanged -> {
                _uiState.value = _uiState.value.copy(searchQuery = event.query)
                loadStudents()
            }

            is StudentListUiEvent.FilterChanged -> {
                // The status filter works only on rows already loaded and triggers no reload. If
                // nothing matches, the prefetch loop may fetch more pages.
                _uiState.value = _uiState.value.copy(selectedFilter = event.filter)
                applyStatusFilter()
                launchFilterPrefetchIfNeeded()
            }

            is StudentListUiEvent.CourseCodeFilterChanged -> {
                _uiState.value = _uiState.value.copy(selectedCourseCode = event.courseCode)
                loadStudents()
            }

            is StudentListUiEvent.StudentClicked,
            is StudentListUiEvent.OpenFilters,
            is StudentListUiEvent.StudentMoreOptions -> Unit

            is StudentListUiEvent.Sync -> {
                performSync()
            }
        }
    }

    private fun loadCourseCodes() {
        viewModelScope.launch {
            // On failure the existing course codes stay as they are.
            when (val result = getStudentCourseCodesUseCase()) {
                is Result.Success -> _uiState.value = _uiState.value.copy(courseCodes = result.data)
                is Result.Error -> Unit
                is Result.Loading -> Unit
            }
        }
    }

    private fun loadStudents() {
        // A newer search or filter cancels the older load, so its result cannot land last.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            nextPageToLoad = 0
            // Clearing hasMore and setting isLoading makes onLoadMore and the prefetch guard
            // refuse to start while the first page is in flight.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isLoadingMore = false,
                hasMore = false,
                emptyMessage = null,
                students = emptyList(),
                filteredStudents = emptyList()
            )

            val query = _uiState.value.searchQuery.trim().takeIf { it.isNotBlank() }
            val courseCode = _uiState.value.selectedCourseCode

            // On error the list stays empty and the error text becomes the empty message.
            when (val result = getAllStudentsPaginatedUseCase(nextPageToLoad, pageSize, query, courseCode)) {
                is Result.Success -> mergePage(result.data, append = false)
                is Result.Error -> _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    emptyMessage = "Unable to load students."
                )
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * append concatenates onto the loaded rows; otherwise the page replaces them. The prefetch
     * loop passes runFilterPrefetch false so that it does not start a second loop from inside
     * itself.
     */
    private fun mergePage(paged: PagedStudents, append: Boolean, runFilterPrefetch: Boolean = true) {
        val mapped = paged.students.map { toPresentationStudent(it) }
        val merged = if (append) _uiState.value.students + mapped else mapped

        nextPageToLoad = paged.page + 1
        val query = _uiState.value.searchQuery.trim()
        val selectedCourseCode = _uiState.value.selectedCourseCode

        // A message is set only when no rows are loaded and the server reports no more pages. A
        // selected course takes precedence over search text, so a course plus the query "abc"
        // gives the course message.
        val emptyMessage = when {
            merged.isEmpty() && !paged.hasMore && selectedCourseCode != null -> "No students found for this course."
            merged.isEmpty() && !paged.hasMore && query.isNotBlank() -> "Student with this registration number was not found."
            merged.isEmpty() && !paged.hasMore -> "No student records available."
            else -> null
        }

        val current = _uiState.value
        _uiState.value = current.copy(
            students = merged,
            totalStudents = paged.totalCount,
            hasMore = paged.hasMore,
            isLoading = false,
            isLoadingMore = false,
            emptyMessage = emptyMessage,
            lastUpdatedAtMillis = if (append) current.lastUpdatedAtMillis else System.currentTimeMillis()
        )

        // This runs after students is written, so filteredStudents reflects the merged rows.
        applyStatusFilter()
        if (runFilterPrefetch) {
            launchFilterPrefetchIfNeeded()
        }
    }

    private fun applyStatusFilter() {
        val state = _uiState.value
        val filtered = filterByStatus(state.students, state.selectedFilter)
        _uiState.value = state.copy(filteredStudents = filtered)
    }

    /**
     * Rows from toPresentationStudent only get PRESENT, ABSENT or DEFAULT, so INCIDENT matches
     * none of them.
     */
    private fun filterByStatus(students: List<Student>, filter: FilterType): List<Student> {
        return when (filter) {
            FilterType.ALL -> students
            FilterType.DEFAULT -> students.filter { it.status == StudentStatus.DEFAULT }
            FilterType.PRESENT -> students.filter { it.status == StudentStatus.PRESENT }
            FilterType.ABSENT -> students.filter { it.status == StudentStatus.ABSENT }
            FilterType.INCIDENT -> students.filter { it.status == StudentStatus.INCIDENT }
        }
    }

    /**
     * When the user selects a status other than ALL and the current loaded rows have no matches,
     * fetch more pages until they do or the API has no more data.
     */
    private fun launchFilterPrefetchIfNeeded() {
        val state = _uiState.value
        if (state.selectedFilter == FilterType.ALL) return
        if (state.filteredStudents.isNotEmpty()) return
        // The same conditions are checked again inside the loop, because state can change between
        // fetches.
        if (!state.hasMore || state.isLoading || state.isLoadingMore) return

        viewModelScope.launch {
            // At most 200 pages are fetched, which is up to 2000 rows at the page size of 10.
            repeat(MAX_FILTER_PREFETCH_PAGES) {
                val s = _uiState.value
                // The loop stops once the user picks ALL, a match appears or the pages run out.
                if (s.selectedFilter == FilterType.ALL || s.filteredStudents.isNotEmpty() || !s.hasMore) {
                    return@launch
                }
                if (s.isLoadingMore || s.isLoading) return@launch

                // Setting isLoadingMore blocks onLoadMore during the fetch; mergePage clears it on
                // success.
                _uiState.value = s.copy(isLoadingMore = true)

                val query = s.searchQuery.trim().takeIf { it.isNotBlank() }
                val courseCode = s.selectedCourseCode

                when (val result = getAllStudentsPaginatedUseCase(nextPageToLoad, pageSize, query, courseCode)) {
                    is Result.Success -> mergePage(result.data, append = true, runFilterPrefetch = false)
                    is Result.Error -> {
                        _uiState.value = _uiState.value.copy(isLoadingMore = false)
                        // An error ends the loop, with no retry.
                        return@launch
                    }
                    is Result.Loading -> Unit
                }
            }
        }
    }

    /**
     * This coroutine only starts the two other loads; it waits for neither, just as in init.
     */
    private fun performSync() {
        viewModelScope.launch {
            loadCourseCodes()
            loadStudents()
        }
    }

    /**
     * Nullable attendancePresent maps three ways: true is PRESENT, false is ABSENT and null is
     * DEFAULT. A null image URL becomes an empty string.
     */
    private fun toPresentationStudent(student: DomainStudent): Student {
        return Student(
            id = student.id,
            name = student.name,
            registrationNumber = student.registrationNumber,
            imageUrl = student.imageUrl ?: "",
            status = when (student.attendancePresent) {
                true -> StudentStatus.PRESENT
                false -> StudentStatus.ABSENT
                null -> StudentStatus.DEFAULT
            },
            hasIncident = false
        )
    }

    private companion object {
        const val MAX_FILTER_PREFETCH_PAGES = 200
    }
}
