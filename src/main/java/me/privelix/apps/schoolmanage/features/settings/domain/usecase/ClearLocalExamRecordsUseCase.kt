/*
 * Deletes the locally stored records from six Room tables in one database transaction and reports
 * the outcome as a Result instead of throwing.
 */
package me.privelix.apps.schoolmanage.features.settings.domain.usecase

import androidx.room.withTransaction
import javax.inject.Inject
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase
import timber.log.Timber

class ClearLocalExamRecordsUseCase @Inject constructor(
    private val db: AppDatabase
) {
    /**
     * Returns Success(Unit) once every delete commits, or Error wrapping the thrown exception.
     */
    suspend operator fun invoke(): Result<Unit> {
        return try {
            Timber.d("ClearLocalExamRecordsUseCase - clearing local exam data")
            // withTransaction makes the six deletes all-or-nothing, so a failure rolls back the
            // earlier ones and no table is left cleared alone.
            db.withTransaction {
                db.incidentEvidenceDao().deleteAll()
                db.incidentDao().deleteAll()
                db.attendanceDao().deleteAll()
                db.studentDao().deleteAll()
                db.courseDao().deleteAll()
                db.scheduleDao().deleteAll()
            }
            Timber.d("ClearLocalExamRecordsUseCase - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "ClearLocalExamRecordsUseCase - failed")
            Result.Error(e)
        }
    }
}
