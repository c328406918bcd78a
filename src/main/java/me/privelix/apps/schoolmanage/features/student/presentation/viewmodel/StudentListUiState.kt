/*
 * Holds one immutable snapshot of the student list screen; defaults give an idle, empty list with
 * the ALL filter and no course chosen.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Nothing here keeps filteredStudents or totalStudents in step with students, so callers must
 * update them together.
 */
data class StudentListUiState(
    val examHall: String = "B-204",
    val searchQuery: String = "",
    val selectedFilter: FilterType = FilterType.ALL,
    val selectedCourseCode: String? = null,
    val courseCodes: List<String> = emptyList(),
    val students: List<Student> = emptyList(),
    val filteredStudents: List<Student> = emptyList(),
    val totalStudents: Int = 0,
    val lastUpdatedAtMillis: Long? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val emptyMessage: String? = null
)
