/*
 * Reads students from the local DAOs and turns entity rows into domain models for paged lists,
 * single lookups, profiles and details, each wrapped in a Result. Most methods query the student
 * DAO, then load the related course, and also the course's schedule for details. List and lookup
 * results also carry the latest attendance flag for each student and course. Paged methods derive
 * an offset from a page index and page size and run a separate count query for the total. Every
 * method logs exceptions and returns them as Result.Error, except that getAllStudentsPaginated
 * rethrows CancellationException.
 */
package me.privelix.apps.schoolmanage.features.student.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao
import me.privelix.apps.schoolmanage.features.student.domain.model.PagedStudents
import me.privelix.apps.schoolmanage.features.student.domain.model.Student
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentDetails
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentProfile
import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository
import timber.log.Timber

/**
 * Holds no state beyond the four injected DAOs, so concurrent calls share only those DAOs.
 */
@Singleton
class StudentRepositoryImpl @Inject constructor(
    private val studentDao: StudentDao,
    private val courseDao: CourseDao,
    private val scheduleDao: ScheduleDao,
    private val attendanceDao: AttendanceDao,
) : StudentRepository {

    /**
     * The course looked up by courseId is attached to every row on the page, while each row's
     * attendance flag is matched on its own (id, courseId) pair.
     */
    override suspend fun getStudentsByCourse(courseId: String, page: Int, pageSize: Int, searchQuery: String?): Result<PagedStudents> {
        Timber.d("StudentRepositoryImpl.getStudentsByCourse - courseId=%s page=%d", courseId, page)
        return try {
            // Trimming and orEmpty mean the DAO always receives a non-null search term, with
            // surrounding spaces removed.
            val search = searchQuery?.trim().orEmpty()
            // The offset is page times pageSize, so page 0 starts at the first row and page 2 with
            // pageSize 20 requests offset 40, rows 41 to 60.
            val pagedEntities = studentDao.getByCourseIdPaginated(courseId, search, pageSize, page * pageSize)
            // The total uses the same course and search filter but no paging, so it covers all
            // matches rather than this page.
            val total = studentDao.countByCourseId(courseId, search)
            val course = courseDao.getById(courseId)
            val latestAttendance = latestAttendanceByStudentCourse(pagedEntities.map { it.id to it.courseId })
            val students = pagedEntities.map { entity ->
                entity.toStudent(course, latestAttendance[entity.id to entity.courseId])
            }
            Timber.d("StudentRepositoryImpl.getStudentsByCourse - count=%d total=%d", students.size, total)
            Result.Success(PagedStudents(students = students, totalCount = total, page = page, pageSize = pageSize))
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getStudentsByCourse - error")
            Result.Error(e)
        }
    }

    override suspend fun getAllStudentsPaginated(page: Int, pageSize: Int, searchQuery: String?, courseCode: String?): Result<PagedStudents> {
        Timber.d("StudentRepositoryImpl.getAllStudentsPaginated - page=%d courseCode=%s", page, courseCode)
        return try {
            val search = searchQuery?.trim().orEmpty()
            // A null course filter means no filter, while a non-null list holds the ids of courses
            // sharing the trimmed code.
            val courseIds = if (!courseCode.isNullOrBlank()) {
                courseDao.getIdsByCode(courseCode.trim())
            } else {
                null
            }
            // A non-blank code that matches no course returns an empty page with total 0 without
            // querying students at all.
            if (courseIds?.isEmpty() == true) {
                Timber.d("StudentRepositoryImpl.getAllStudentsPaginated - no courses for code=%s", courseCode)
                return Result.Success(PagedStudents(students = emptyList(), totalCount = 0, page = page, pageSize = pageSize))
            }
            // The page and the count always use the same branch, so the total matches the filter
            // used for the rows.
            val pagedEntities = if (courseIds != null) {
                studentDao.getByCourseIdsPaginated(courseIds, search, pageSize, page * pageSize)
            } else {
                studentDao.getAllPaginated(search, pageSize, page * pageSize)
            }
            val total = if (courseIds != null) {
                studentDao.countByCourseIds(courseIds, search)
            } else {
                studentDao.countAll(search)
            }
            // Runs one course query per distinct course id on the page, so ids A, A, B cost two
            // lookups. Ids without a course row are dropped by mapNotNull, and their students get
            // a null course.
            val courses = pagedEntities.map { it.courseId }.distinct().mapNotNull { courseDao.getById(it) }.associateBy { it.id }
            val latestAttendance = latestAttendanceByStudentCourse(pagedEntities.map { it.id to it.courseId })
            val students = pagedEntities.map { entity ->
                entity.toStudent(courses[entity.courseId], latestAttendance[entity.id to entity.courseId])
            }
            Timber.d("StudentRepositoryImpl.getAllStudentsPaginated - count=%d total=%d", students.size, total)
            Result.Success(PagedStudents(students = students, totalCount = total, page = page, pageSize = pageSize))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getAllStudentsPaginated - error")
            Result.Error(e)
        }
    }

    /**
     * An unknown registration number yields Success(null), not Error, so callers can tell absence
     * from failure.
     */
    override suspend fun getStudentByRegistrationNumber(regNumber: String): Result<Student?> {
        Timber.d("StudentRepositoryImpl.getStudentByRegistrationNumber - regNumber=%s", regNumber)
        return try {
            val studentEntity = studentDao.getByRegistrationNumber(regNumber.trim())
            if (studentEntity == null) {
                Timber.d("StudentRepositoryImpl.getStudentByRegistrationNumber - not found")
                return Result.Success(null)
            }
            val course = courseDao.getById(studentEntity.courseId)
            // Reuses the batch helper with a single key, so the flag is null when the student has
            // no attendance in this course.
            val latestAttendance = latestAttendanceByStudentCourse(listOf(studentEntity.id to studentEntity.courseId))
            Result.Success(studentEntity.toStudent(course, latestAttendance[studentEntity.id to studentEntity.courseId]))
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getStudentByRegistrationNumber - error")
            Result.Error(e)
        }
    }

    /**
     * Unlike the list and lookup methods, the profile carries no attendance data.
     */
    override suspend fun getStudentProfile(studentId: String): Result<StudentProfile?> {
        Timber.d("StudentRepositoryImpl.getStudentProfile - studentId=%s", studentId)
        return try {
            val studentEntity = studentDao.getById(studentId)
            if (studentEntity == null) {
                Timber.d("StudentRepositoryImpl.getStudentProfile - not found")
                return Result.Success(null)
            }
            val course = courseDao.getById(studentEntity.courseId)
            Result.Success(studentEntity.toProfile(course))
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getStudentProfile - error")
            Result.Error(e)
        }
    }

    /**
     * studentId takes precedence when both are given, and only the registration number is trimmed.
     * If both are null or blank, no query runs and the result is Success(null).
     */
    override suspend fun getStudentDetails(studentId: String?, registrationNumber: String?): Result<StudentDetails?> {
        Timber.d("StudentRepositoryImpl.getStudentDetails - studentId=%s regNumber=%s", studentId, registrationNumber)
        return try {
            val studentEntity = when {
                !studentId.isNullOrBlank() -> studentDao.getById(studentId)
                !registrationNumber.isNullOrBlank() -> studentDao.getByRegistrationNumber(registrationNumber.trim())
                else -> null
            }
            if (studentEntity == null) {
                Timber.d("StudentRepositoryImpl.getStudentDetails - not found")
                return Result.Success(null)
            }
            val course = courseDao.getById(studentEntity.courseId)
            // The schedule is fetched only when the course exists, so a missing course passes null
            // for both course and schedule to toDetails.
            val schedule = course?.let { scheduleDao.getById(it.scheduleId) }
            Result.Success(studentEntity.toDetails(course, schedule))
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getStudentDetails - error")
            Result.Error(e)
        }
    }

    override suspend fun getAvailableCourseCodes(): Result<List<String>> {
        Timber.d("StudentRepositoryImpl.getAvailableCourseCodes")
        return try {
            // The DAO's list is passed through unchanged, and an empty list is still a Success.
            val codes = courseDao.getDistinctCodes()
            Timber.d("StudentRepositoryImpl.getAvailableCourseCodes - count=%d", codes.size)
            Result.Success(codes)
        } catch (e: Exception) {
            Timber.e(e, "StudentRepositoryImpl.getAvailableCourseCodes - error")
            Result.Error(e)
        }
    }

    // Presence flag of the most recent attendance record per (studentId, courseId).
    private suspend fun latestAttendanceByStudentCourse(keys: List<Pair<String, String>>): Map<Pair<String, String>, Boolean> {
        // Returning early skips the DAO call when the page has no students.
        if (keys.isEmpty()) return emptyMap()
        val studentIds = keys.map { it.first }.distinct()
        // Loads every attendance record of the listed students across all their courses. Grouping
        // by (studentId, courseId) keeps courses apart, and groups for pairs not in keys are never
        // looked up.
        val records = attendanceDao.getByStudentIds(studentIds)
        // groupBy never yields an empty group, so maxBy cannot throw. Records for (s1, c1) at
        // times 5 and 9 with present false and true give true. On a tie in recordedAt, the first
        // record in DAO order wins.
        return records.groupBy { it.studentId to it.courseId }
            .mapValues { (_, entries) -> entries.maxBy { it.recordedAt }.present }
    }
}
