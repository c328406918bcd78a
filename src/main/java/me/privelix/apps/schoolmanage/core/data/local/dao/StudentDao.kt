/*
 * Reads and writes rows of the students table through Room, by course, registration number or id.
 * Flow queries emit again when their tables change, while suspend queries return one snapshot.
 * Each paginated query has a count query with the same filter, so callers can pair the total with
 * the page of rows.
 */
package me.privelix.apps.schoolmanage.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity

@Dao
interface StudentDao {
    // --- Non-paginated ---
    @Query("SELECT * FROM students WHERE courseId = :courseId")
    fun getByCourseIdFlow(courseId: String): Flow<List<StudentEntity>>

    @Query("SELECT * FROM students WHERE courseId = :courseId")
    suspend fun getByCourseId(courseId: String): List<StudentEntity>

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM students WHERE registrationNumber = :regNumber LIMIT 1")
    suspend fun getByRegistrationNumber(regNumber: String): StudentEntity?

    @Query("SELECT * FROM students WHERE id = :id")
    suspend fun getById(id: String): StudentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: StudentEntity)

    /**
     * REPLACE removes any row whose key conflicts, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<StudentEntity>)

    @Query("DELETE FROM students WHERE courseId = :courseId")
    suspend fun deleteByCourseId(courseId: String)

    @Query("DELETE FROM students")
    suspend fun deleteAll()

    @Query(
        "SELECT COUNT(*) FROM students s " +
        "INNER JOIN courses c ON s.courseId = c.id " +
        "WHERE c.courseCode = :courseCode"
    )
    /**
     * Joins courses to match by course code, so students whose courseId has no course row are not
     * counted; emits again when either table changes.
     */
    fun observeStudentCountForCourseCode(courseCode: String): Flow<Int>

    // --- Paginated queries (SQL LIMIT/OFFSET); an empty search matches every student ---

    @Query(
        "SELECT * FROM students " +
        "WHERE (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%') " +
        "LIMIT :limit OFFSET :offset"
    )
    /**
     * For example, search "an" with limit 20 and offset 40 skips the first 40 rows whose name or
     * registration number contains "an" and returns up to 20.
     */
    suspend fun getAllPaginated(search: String, limit: Int, offset: Int): List<StudentEntity>

    @Query(
        "SELECT * FROM students WHERE courseId = :courseId " +
        "AND (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%') " +
        "LIMIT :limit OFFSET :offset"
    )
    suspend fun getByCourseIdPaginated(courseId: String, search: String, limit: Int, offset: Int): List<StudentEntity>

    @Query(
        "SELECT * FROM students WHERE courseId IN (:courseIds) " +
        "AND (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%') " +
        "LIMIT :limit OFFSET :offset"
    )
    /**
     * Room expands courseIds into the IN list, so an empty list matches no rows.
     */
    suspend fun getByCourseIdsPaginated(courseIds: List<String>, search: String, limit: Int, offset: Int): List<StudentEntity>

    // --- Count queries for pagination controls ---

    @Query(
        "SELECT COUNT(*) FROM students " +
        "WHERE (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%')"
    )
    /**
     * Uses the same filter as getAllPaginated so totals agree; 45 matches with limit 20 gives 3
     * pages.
     */
    suspend fun countAll(search: String): Int

    @Query(
        "SELECT COUNT(*) FROM students WHERE courseId = :courseId " +
        "AND (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%')"
    )
    suspend fun countByCourseId(courseId: String, search: String): Int

    @Query(
        "SELECT COUNT(*) FROM students WHERE courseId IN (:courseIds) " +
        "AND (:search = '' OR name LIKE '%' || :search || '%' OR registrationNumber LIKE '%' || :search || '%')"
    )
    /**
     * Pairs with getByCourseIdsPaginated using the identical IN and search filter.
     */
    suspend fun countByCourseIds(courseIds: List<String>, search: String): Int
}
