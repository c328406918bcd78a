/*
 * Declares the suspend data-access contract behind the student use cases: lookups of one student
 * by registration number, by id, or by either for details, paged listings with optional filters,
 * and the list of course codes. Every method returns the app's Result wrapper, and each use case
 * passes it on unchanged after logging.
 */
package me.privelix.apps.schoolmanage.features.student.domain.repository

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.features.student.domain.model.PagedStudents
import me.privelix.apps.schoolmanage.features.student.domain.model.Student
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentDetails
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentProfile

interface StudentRepository {

    suspend fun getStudentByRegistrationNumber(regNumber: String): Result<Student?>
    /**
     * Search text and course code default to null, so callers may leave either filter out.
     */
    suspend fun getAllStudentsPaginated(page: Int, pageSize: Int, searchQuery: String? = null, courseCode: String? = null): Result<PagedStudents>
    suspend fun getAvailableCourseCodes(): Result<List<String>>
    /**
     * Lookups declare a nullable payload, so a successful result may still hold no record.
     */
    suspend fun getStudentDetails(studentId: String?, registrationNumber: String?): Result<StudentDetails?>

    suspend fun getStudentsByCourse(
        courseId: String,
        page: Int,
        pageSize: Int,
        searchQuery: String? = null
    ): Result<PagedStudents>

    suspend fun getStudentProfile(studentId: String): Result<StudentProfile?>
}
