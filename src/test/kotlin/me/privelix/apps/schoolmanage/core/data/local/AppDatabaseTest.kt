/*
 * Exercises the Room DAOs directly against a fresh in-memory database that is built before each
 * test and closed after it, with no app code or UI involved. The tests cover attendance inserts,
 * counts and marking records synced; lookups of schedules, courses and students; storing and
 * deleting incidents with their evidence; and the present count for a course code. storeSchedule
 * stores two schedules on one date, only one with a download time, two courses of the first
 * schedule and three students across them, and is reused by the tests that need that data.
 */
package me.privelix.apps.schoolmanage.core.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Robolectric uses the plain Application class here instead of the app's own, since these tests
 * touch only the database.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Held in memory, so every test starts with empty tables and nothing is written to disk.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * A fixed recordedAt makes equal arguments give entities that compare equal, so an expected
     * record can be checked against one read back.
     */
    private fun attendance(id: String, student: String, course: String, present: Boolean) =
        AttendanceEntity(id, student, course, present, recordedAt = 1_000L)

    private suspend fun storeSchedule() {
        // Only sch1 gets a downloadedAt value, which makes it the only schedule getDownloadedById
        // returns.
        db.scheduleDao().insert(ScheduleEntity("sch1", "Main Hall", "MH", "2025-01-31", downloadedAt = 5L))
        db.scheduleDao().insert(ScheduleEntity("sch2", "Annex", "AX", "2025-01-31"))
        db.courseDao().insertAll(listOf(
            CourseEntity("c1", "sch1", "Algorithms", "CS101"),
            CourseEntity("c2", "sch1", "Calculus", "MA201"),
        ))
        db.studentDao().insertAll(listOf(
            StudentEntity("s1", "c1", "Ada", "R1"),
            StudentEntity("s2", "c1", "Bo", "R2"),
            StudentEntity("s3", "c2", "Cy", "R3"),
        ))
    }

    @Test
    fun attendanceIsSavedCountedAndMarkedSynced() = runBlocking {
        val dao = db.attendanceDao()
        dao.insert(attendance("a1", "s1", "c1", true))
        dao.insert(attendance("a2", "s2", "c1", false))
        dao.insert(attendance("a3", "s3", "c2", true))
        assertEquals(3, dao.getTotalCount())
        assertEquals(3, dao.getUnsyncedCount())

        // Two of the three records are marked synced: the unsynced count falls from 3 to 1, while
        // the total stays at 3.
        dao.markSynced(listOf("a1", "a3"))

        assertEquals(1, dao.getUnsyncedCount())
        assertEquals(3, dao.getTotalCount())
        assertEquals(listOf(attendance("a2", "s2", "c1", false)), dao.getUnsynced())
        // Lookup by student ids ignores sync state: a1 is synced and a2 is not, and both are
        // returned.
        assertEquals(setOf("a1", "a2"), dao.getByStudentIds(listOf("s1", "s2")).map { it.id }.toSet())
    }

    @Test
    fun scheduleCourseAndStudentsAreFound() = runBlocking {
        storeSchedule()
        // The expected order is the insertion order, s1 then s2.
        assertEquals(listOf("s1", "s2"), db.studentDao().getByCourseId("c1").map { it.id })
        assertEquals("s3", db.studentDao().getByRegistrationNumber("R3")?.id)
        // Both schedules share the date, so both are found whatever their download state.
        assertEquals(setOf("sch1", "sch2"), db.scheduleDao().getByDate("2025-01-31").map { it.id }.toSet())
        assertEquals("Main Hall", db.scheduleDao().getDownloadedById("sch1")?.name)
        assertNull(db.scheduleDao().getDownloadedById("sch2"))
        assertEquals("sch1", db.courseDao().getById("c2")?.scheduleId)
    }

    @Test
    fun incidentWithEvidenceIsSavedReadAndDeleted() = runBlocking {
        db.incidentDao().insert(IncidentEntity(
            id = "i1", studentId = "s1", studentName = "Ada", studentRegistrationNumber = "R1",
            description = "Phone", incidentType = "MALPRACTICE", severity = "HIGH",
            status = "UNDER_REVIEW", recordedAtMillis = 42L,
        ))
        db.incidentEvidenceDao().insertAll(listOf(
            IncidentEvidenceEntity("e1", "i1", "PHOTO", "file:///a.jpg"),
            IncidentEvidenceEntity("e2", "i1", "FILE", "file:///b.pdf"),
        ))
        assertEquals("Phone", db.incidentDao().getById("i1")?.description)
        assertEquals(setOf("e1", "e2"), db.incidentEvidenceDao().getByIncidentId("i1").map { it.id }.toSet())

        // Evidence rows are removed by incident id before the incident itself; both reads below
        // must then come back empty.
        db.incidentEvidenceDao().deleteByIncidentId("i1")
        db.incidentDao().deleteById("i1")

        assertEquals(emptyList<IncidentEvidenceEntity>(), db.incidentEvidenceDao().getByIncidentId("i1"))
        assertNull(db.incidentDao().getById("i1"))
    }

    @Test
    fun presentCountCoversOnlyPresentRecordsOfThatCourseCode() = runBlocking {
        storeSchedule()
        val dao = db.attendanceDao()
        dao.insert(attendance("a1", "s1", "c1", true))
        dao.insert(attendance("a2", "s2", "c1", false))
        dao.insert(attendance("a3", "s3", "c2", true))
        // Course code CS101 (course c1) has one present record, a1, and one absent record, a2, so
        // its count is 1. MA201 counts a3 alone, and an unknown code gives 0.
        assertEquals(1, dao.observePresentCountForCourseCode("CS101").first())
        assertEquals(1, dao.observePresentCountForCourseCode("MA201").first())
        assertEquals(0, dao.observePresentCountForCourseCode("XX999").first())
    }
}
