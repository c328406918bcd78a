/*
 * Serves schedules, courses and students by combining a remote API with local DAOs, and queues
 * attendance locally for later upload. For the schedule list, the network is tried first and the
 * stored rows for the date are the fallback; details prefer a downloaded local snapshot instead.
 * getCourseStudents reads only the database, so within this class students reach it only through
 * downloadCourseData. Attendance is saved as unsynced. uploadAttendance then groups present marks
 * by schedule and course code, sends one request per schedule, and marks each batch synced only
 * after its request succeeds.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.repository

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.features.schedule.data.mapper.AttendanceUploadMapper
import me.privelix.apps.schoolmanage.features.schedule.data.remote.api.ScheduleApiService
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.CourseDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.ScheduleDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.parseCourseListResponse
import me.privelix.apps.schoolmanage.features.schedule.data.remote.parseScheduleDetailResponse
import me.privelix.apps.schoolmanage.features.schedule.data.remote.parseSchedulesResponse
import me.privelix.apps.schoolmanage.features.schedule.data.remote.parseStudentListResponse
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceRecord
import me.privelix.apps.schoolmanage.features.schedule.domain.model.AttendanceUpload
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Course
import me.privelix.apps.schoolmanage.features.schedule.domain.model.CourseAttendance
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Schedule
import me.privelix.apps.schoolmanage.features.schedule.domain.model.ScheduleDownloadStatus
import me.privelix.apps.schoolmanage.features.schedule.domain.model.Student
import me.privelix.apps.schoolmanage.features.schedule.domain.model.StudentAttendance
import me.privelix.apps.schoolmanage.features.schedule.domain.repository.ScheduleRepository
import timber.log.Timber

/**
 * Any positive downloadedAt gives DOWNLOADED and zero or less gives NOT_DOWNLOADED, so schedules
 * built from local rows never show UPDATE_AVAILABLE. Courses are passed in because the entity
 * holds none.
 */
internal fun ScheduleEntity.toDomain(courses: List<Course>) = Schedule(
    id = id,
    name = name,
    code = code,
    date = date,
    courses = courses,
    downloadStatus = if (downloadedAt > 0L)
        ScheduleDownloadStatus.DOWNLOADED else ScheduleDownloadStatus.NOT_DOWNLOADED
)

private fun CourseEntity.toDomain() = Course(
    id = id,
    scheduleId = scheduleId,
    name = name,
    code = code,
    timeRange = timeRange,
    studentCount = studentCount
)

private fun StudentEntity.toDomain() = Student(
    id = id,
    courseId = courseId,
    name = name,
    registrationNumber = registrationNumber,
    photoUrl = photoUrl
)

/**
 * A blank scheduleId becomes an empty string, e.g. "  " gives "". Unlike the entity mapping in
 * downloadCourseData, it is not filled from the parent schedule.
 */
private fun CourseDto.toDomain() = Course(
    id = id,
    scheduleId = scheduleId.ifBlank { "" },
    name = name,
    code = code,
    timeRange = timeRange,
    studentCount = studentCount
)

/**
 * Keeps no state of its own: every method reads or writes through the injected DAOs and the API
 * service, and uses the injected Gson to parse raw responses.
 */
@Singleton
class ScheduleRepositoryImpl @Inject constructor(
    private val scheduleApiService: ScheduleApiService,
    private val scheduleDao: ScheduleDao,
    private val courseDao: CourseDao,
    private val studentDao: StudentDao,
    private val attendanceDao: AttendanceDao,
    private val gson: Gson
) : ScheduleRepository {

    // The date argument is used only for the local fallback; the remote call takes no date, so the
    // remote list is returned as the server sends it.
    override suspend fun getSchedules(date: String): Result<List<Schedule>> {
        Timber.d("ScheduleRepositoryImpl.getSchedules() - date=%s", date)
        return when (val remoteResult = safeApiCall {
            val raw = scheduleApiService.getSchedules()
            val parsed = parseSchedulesResponse(raw, gson)
            parsed.map { dto ->
                val fromLocal = scheduleDao.getDownloadedById(dto.id)
                // Courses always come from the remote response here, even when a local snapshot
                // exists.
                val remoteCourses = dto.courses.map { it.toDomain() }
                // Each remote schedule is compared with its downloaded local copy, so the UI can
                // tell stale snapshots from current ones.
                val downloadStatus = downloadStatusForRemoteSchedule(dto, fromLocal)

                Schedule(
                    id = dto.id,
                    name = dto.name,
                    code = dto.code,
                    date = dto.date,
                    courses = remoteCourses,
                    downloadStatus = downloadStatus
                )
            }
        }) {
            is Result.Success -> remoteResult
            is Result.Error -> {
                // The remote failure is not passed on: the fallback returns Success, with an empty
                // list when nothing is stored for the date.
                Timber.w(remoteResult.exception, "ScheduleRepositoryImpl.getSchedules() - remote failed; returning local")
                val local = scheduleDao.getByDate(date)
                val domainSchedules = local.map { entity ->
                    val courses = courseDao.getByScheduleId(entity.id).map { it.toDomain() }
                    entity.toDomain(courses)
                }
                Result.Success(domainSchedules)
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading"))
        }
    }

    // A downloaded snapshot is returned without any network call, even if the server has since
    // changed. Schedules fetched remotely here are always marked NOT_DOWNLOADED, and they are not
    // stored.
    override suspend fun getScheduleDetails(scheduleId: String): Result<Schedule> {
        Timber.d("ScheduleRepositoryImpl.getScheduleDetails() - scheduleId=%s", scheduleId)
        // Only prefer DB snapshot if it has been downloaded.
        val downloaded = scheduleDao.getDownloadedById(scheduleId)
        return if (downloaded != null) {
            val courses = courseDao.getByScheduleId(scheduleId).map { it.toDomain() }
            Timber.d("ScheduleRepositoryImpl.getScheduleDetails() - from local")
            Result.Success(downloaded.toDomain(courses))
        } else {
            safeApiCall {
                val raw = scheduleApiService.getScheduleDetails(scheduleId)
                // A null parse throws IllegalArgumentException with this message inside the
                // safeApiCall block.
                val dto = requireNotNull(parseScheduleDetailResponse(raw, gson)) { "Invalid schedule response" }
                val domainCourses = dto.courses.map { it.toDomain() }
                Schedule(
                    id = dto.id,
                    name = dto.name,
                    code = dto.code,
                    date = dto.date,
                    courses = domainCourses,
                    downloadStatus = ScheduleDownloadStatus.NOT_DOWNLOADED
                )
            }
        }
    }

    // The writes are not grouped together. An exception after the schedule insert leaves the rows
    // already written in place and returns Error through the catch below.
    override suspend fun downloadCourseData(scheduleId: String): Result<Unit> {
        Timber.d("ScheduleRepositoryImpl.downloadCourseData() - scheduleId=%s", scheduleId)
        return try {
            // Schedule details for basic metadata, then the course list, then students per course.

            val scheduleRes = safeApiCall {
                val raw = scheduleApiService.getScheduleDetails(scheduleId)
                requireNotNull(parseScheduleDetailResponse(raw, gson)) { "Invalid schedule response" }
            }

            // Only a failure of the details call aborts the download. The return inside run leaves
            // downloadCourseData itself, carrying the captured exception or, if there is none, a
            // generic one.
            val scheduleDto = scheduleRes.getOrNull() ?: run {
                Timber.e(scheduleRes.exceptionOrNull(), "ScheduleRepositoryImpl.downloadCourseData() - getScheduleDetails failed")
                return Result.Error(scheduleRes.exceptionOrNull() ?: Exception("Failed to load schedule"))
            }

            val coursesRes = safeApiCall {
                val raw = scheduleApiService.getScheduleCourses(scheduleId)
                parseCourseListResponse(raw, gson)
            }

            // A failed course-list call is not fatal; the courses embedded in the details response
            // are used instead. For example, if the list call errors and the details carried 3
            // courses, those 3 are stored.
            val courses = coursesRes.getOrNull()?.courses ?: scheduleDto.courses
            Timber.d("ScheduleRepositoryImpl.downloadCourseData() - got %d courses", courses.size)

            scheduleDao.insert(
                ScheduleEntity(
                    id = scheduleDto.id,
                    name = scheduleDto.name,
                    code = scheduleDto.code,
                    date = scheduleDto.date,
                    downloadedAt = System.currentTimeMillis()
                )
            )

            val courseEntities = courses.map {
                CourseEntity(
                    id = it.id,
                    scheduleId = it.scheduleId.ifBlank { scheduleId },
                    name = it.name,
                    code = it.code,
                    timeRange = it.timeRange,
                    studentCount = it.studentCount
                )
            }
            courseDao.insertAll(courseEntities)

            // Each course gets its own student request. A failed request stores nothing for that
            // course and the loop goes on, so a course can end up with no students while the
            // download still returns Success.
            for (course in courses) {
                val studentsRes = safeApiCall {
                    val raw = scheduleApiService.getCourseStudents(course.id)
                    parseStudentListResponse(raw, gson)
                }
                val students = studentsRes.getOrNull()?.students ?: emptyList()
                Timber.d("ScheduleRepositoryImpl.downloadCourseData() - course %s: %d students", course.id, students.size)
                // Students are linked to the course they were fetched under.
                studentDao.insertAll(
                    students.map { s ->
                        StudentEntity(
                            id = s.id,
                            courseId = course.id,
                            name = s.name,
                            registrationNumber = s.registrationNumber,
                            photoUrl = s.photoUrl
                        )
                    }
                )
            }

            Timber.d("ScheduleRepositoryImpl.downloadCourseData() - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            // Catches DAO failures and anything else thrown outside the safeApiCall blocks, and
            // turns them into Error.
            Timber.e(e, "ScheduleRepositoryImpl.downloadCourseData() - error")
            Result.Error(e)
        }
    }

    // Reads only the local table, with no network fallback, so a course whose schedule was never
    // downloaded gets whatever the DAO holds.
    override suspend fun getCourseStudents(courseId: String): Result<List<Student>> {
        Timber.d("ScheduleRepositoryImpl.getCourseStudents() - courseId=%s", courseId)

        return try {
            val local = studentDao.getByCourseId(courseId)
            Result.Success(local.map { it.toDomain() })
        } catch (e: Exception) {
            Timber.e(e, "ScheduleRepositoryImpl.getCourseStudents() - failed")
            Result.Error(e)
        }
    }

    override suspend fun saveAttendanceRecord(record: AttendanceRecord): Result<Unit> {
        Timber.d("ScheduleRepositoryImpl.saveAttendanceRecord() - studentId=%s courseId=%s present=%s", record.studentId, record.courseId, record.present)
        return try {
            // Without an id, one is built from student, course and timestamp. For example, s1, c2
            // and 1700000000000 give att_s1_c2_1700000000000, and saves with the same three values
            // share that id. synced is always written as false, whatever record.synced holds, so
            // every save is queued for upload.
            attendanceDao.insert(
                AttendanceEntity(
                    id = record.id ?: "att_${record.studentId}_${record.courseId}_${record.recordedAt}",
                    studentId = record.studentId,
                    courseId = record.courseId,
                    present = record.present,
                    recordedAt = record.recordedAt,
                    synced = false
                )
            )
            Timber.d("ScheduleRepositoryImpl.saveAttendanceRecord() - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "ScheduleRepositoryImpl.saveAttendanceRecord() - failed")
            Result.Error(e)
        }
    }

    // Returns the count of local records marked synced, not the server's uploaded_count, which is
    // only logged.
    override suspend fun uploadAttendance(): Result<Int> {
        Timber.d("ScheduleRepositoryImpl.uploadAttendance() - uploading unsynced")
        val unsynced = attendanceDao.getUnsynced()
        Timber.d("ScheduleRepositoryImpl.uploadAttendance() - total unsynced records=%d", unsynced.size)

        if (unsynced.isEmpty()) {
            Timber.d("ScheduleRepositoryImpl.uploadAttendance() - nothing to upload")
            return Result.Success(0)
        }

        // Absent marks are never sent and never marked synced. They stay unsynced, are read again
        // on every call and stay counted by getUnsyncedAttendanceCount.
        val presentOnly = unsynced.filter { it.present }
        Timber.d("ScheduleRepositoryImpl.uploadAttendance() - records filtered as PRESENT=%d", presentOnly.size)

        if (presentOnly.isEmpty()) {
            Timber.d("ScheduleRepositoryImpl.uploadAttendance() - no PRESENT records to upload")
            return Result.Success(0)
        }

        val grouped = buildGroupedPayloads(presentOnly)
        Timber.d("ScheduleRepositoryImpl.uploadAttendance() - payloads=%d, courses grouped=%d", grouped.size, grouped.sumOf { it.first.courses.size })

        var totalUploaded = 0

        // Payloads go out one schedule at a time. The first failure stops the loop and returns
        // Error, but schedules already sent stay marked synced, so a later call resends only the
        // rest.
        for ((payload, recordIds) in grouped) {
            Timber.d("ScheduleRepositoryImpl.uploadAttendance() - sending payload scheduleId=%s courses=%d records=%d", payload.scheduleId, payload.courses.size, recordIds.size)

            val apiResult = safeApiCall {
                val dto = with(AttendanceUploadMapper) { payload.toDto() }
                scheduleApiService.uploadAttendance(dto)
            }

            when (apiResult) {
                is Result.Success -> {
                    // Marking follows a successful request, so a failed batch stays unsynced.
                    attendanceDao.markSynced(recordIds)
                    totalUploaded += recordIds.size
                    Timber.d("ScheduleRepositoryImpl.uploadAttendance() - schedule upload success, markedSynced=%d, apiUploadedCount=%d", recordIds.size, apiResult.data.uploadedCount)
                }
                is Result.Error -> {
                    Timber.e(apiResult.exception, "ScheduleRepositoryImpl.uploadAttendance() - API failed")
                    return Result.Error(apiResult.exception)
                }
                is Result.Loading -> return Result.Error(Exception("Unexpected loading"))
            }
        }

        Timber.d("ScheduleRepositoryImpl.uploadAttendance() - all uploads success, totalUploaded=%d", totalUploaded)
        return Result.Success(totalUploaded)
    }

    // Produces one pair per schedule id: the payload and the ids of every record it contains,
    // which the caller marks synced once that payload is sent. Records whose course or student row
    // is missing are skipped, so they never reach markSynced and stay unsynced.
    private suspend fun buildGroupedPayloads(
        presentRecords: List<AttendanceEntity>
    ): List<Pair<AttendanceUpload, List<String>>> {
        val courseIds = presentRecords.map { it.courseId }.distinct()
        val studentIds = presentRecords.map { it.studentId }.distinct()

        // Each distinct course and student is looked up once. For example, ten records for one
        // course cost one course query.
        val courseMap = courseIds.associateWith { courseDao.getById(it) }
        val studentMap = studentIds.associateWith { studentDao.getById(it) }

        // Formats in the default time zone with no offset in the string. Locale.US keeps the
        // digits ASCII.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        // scheduleId -> course code -> (registration, date, record id)
        val grouped = mutableMapOf<String, MutableMap<String, MutableList<Triple<String, String, String>>>>()
        for (record in presentRecords) {
            val course = courseMap[record.courseId]
            val student = studentMap[record.studentId]
            if (course == null || student == null) {
                Timber.w("ScheduleRepositoryImpl.buildGroupedPayloads() - skipping record id=%s (course=%s student=%s)", record.id, course != null, student != null)
                continue
            }
            // A blank registration number is replaced by the student id.
            val registration = student.registrationNumber.ifBlank { student.id }
            val date = formatter.format(Date(record.recordedAt))

            // Grouping is by schedule id, then course code, so different course ids sharing a code
            // merge. For example, courses A and B, both under schedule S with code M1, give one M1
            // entry holding both records. The maps are insertion-ordered.
            grouped.getOrPut(course.scheduleId) { mutableMapOf() }
                .getOrPut(course.code) { mutableListOf() }
                .add(Triple(registration, date, record.id))
        }

        return grouped.map { (scheduleId, byCourse) ->
            val courses = byCourse.map { (courseCode, entries) ->
                CourseAttendance(
                    courseCode = courseCode,
                    attendance = entries.map { (reg, date, _) ->
                        StudentAttendance(regNumber = reg, timestamp = date)
                    }
                )
            }
            // Record ids are flattened in the same course order as the entries, so the list holds
            // exactly the records in this payload.
            AttendanceUpload(
                scheduleId = scheduleId,
                courses = courses
            ) to byCourse.values.flatten().map { it.third }
        }
    }

    override suspend fun getUnsyncedAttendanceCount(): Int = attendanceDao.getUnsyncedCount()

    override suspend fun getTotalAttendanceCount(): Int = attendanceDao.getTotalCount()

    // Only name, code, date and the set of course ids are compared. Changes to a course's name,
    // time range or student count still leave the schedule DOWNLOADED. Because both sides become
    // sets, course order and duplicate ids make no difference.
    private suspend fun downloadStatusForRemoteSchedule(dto: ScheduleDto, downloaded: ScheduleEntity?): ScheduleDownloadStatus {
        if (downloaded == null) return ScheduleDownloadStatus.NOT_DOWNLOADED

        val metadataChanged = downloaded.name != dto.name || downloaded.code != dto.code || downloaded.date != dto.date
        if (metadataChanged) return ScheduleDownloadStatus.UPDATE_AVAILABLE

        val remoteCourseIds = dto.courses.map { it.id }.toSet()
        val downloadedCourseIds = courseDao.getByScheduleId(dto.id).map { it.id }.toSet()
        val coursesChanged = remoteCourseIds != downloadedCourseIds
        if (coursesChanged) return ScheduleDownloadStatus.UPDATE_AVAILABLE

        // Remote and local snapshot match, so treat as downloaded.
        return ScheduleDownloadStatus.DOWNLOADED
    }
}
