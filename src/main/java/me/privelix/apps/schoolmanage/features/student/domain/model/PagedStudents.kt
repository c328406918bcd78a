/*
 * Holds one page of students plus the total count across all pages.
 */
package me.privelix.apps.schoolmanage.features.student.domain.model

data class PagedStudents(
    val students:   List<Student>,
    val totalCount: Int,
    val page:       Int,
    val pageSize:   Int,
) {
    /**
     * Page is zero-based: page 1, size 20, total 45 gives 40 < 45, so true.
     */
    val hasMore: Boolean get() = ((page + 1) * pageSize) < totalCount
}
