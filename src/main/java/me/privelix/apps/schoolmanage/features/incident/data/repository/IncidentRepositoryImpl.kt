/*
 * Stores and reads incidents and their evidence through two DAOs, turning domain models into
 * database entities and back with the private mappers at the bottom. Each repository method runs
 * its DAO calls inside try/catch, logs through Timber, and returns Result.Success or Result.Error
 * instead of throwing. Saving writes the incident before its evidence, while deleting removes the
 * evidence before the incident.
 */
package me.privelix.apps.schoolmanage.features.incident.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity
import me.privelix.apps.schoolmanage.features.incident.domain.model.EvidenceKind
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident
import me.privelix.apps.schoolmanage.features.incident.domain.model.IncidentEvidence
import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository

import timber.log.Timber

@Singleton
class IncidentRepositoryImpl @Inject constructor(
    private val incidentDao: IncidentDao,
    private val incidentEvidenceDao: IncidentEvidenceDao
) : IncidentRepository {

    /**
     * The incident is inserted first, and evidence only when the list is non-empty, so no empty
     * batch reaches insertAll. With one incident and two photos this makes one insert and one
     * insertAll of two rows. If insertAll throws, the caller gets Result.Error even though the
     * incident insert already ran.
     */
    override suspend fun saveIncident(
        incident: Incident,
        evidence: List<IncidentEvidence>
    ): Result<Unit> = try {
        Timber.d("IncidentRepositoryImpl.saveIncident() - id=%s", incident.id)
        incidentDao.insert(incident.toEntity())
        if (evidence.isNotEmpty()) {
            incidentEvidenceDao.insertAll(evidence.map { it.toEntity() })
            Timber.d("IncidentRepositoryImpl.saveIncident() - evidence count=%d", evidence.size)
        }
        Timber.d("IncidentRepositoryImpl.saveIncident() - success")
        Result.Success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.saveIncident() - failed")
        Result.Error(e)
    }

    override suspend fun getIncidents(): Result<List<Incident>> = try {
        // Each entity from getAll is mapped one by one, so an empty table gives Success with an
        // empty list rather than an error.
        val list = incidentDao.getAll().map { it.toDomain() }
        Timber.d("IncidentRepositoryImpl.getIncidents() - count=%d", list.size)
        Result.Success(list)
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.getIncidents() - failed")
        Result.Error(e)
    }

    /**
     * A missing row is not a failure here: it yields Success(null), so callers must tell "not
     * found" apart from Result.Error themselves.
     */
    override suspend fun getIncidentById(id: String): Result<Incident?> = try {
        val entity = incidentDao.getById(id)
        Timber.d("IncidentRepositoryImpl.getIncidentById() - id=%s found=%s", id, entity != null)
        Result.Success(entity?.toDomain())
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.getIncidentById() - failed")
        Result.Error(e)
    }

    /**
     * Only the incident id links evidence to an incident; an unknown id simply returns an empty
     * list.
     */
    override suspend fun getEvidenceForIncident(incidentId: String): Result<List<IncidentEvidence>> = try {
        val list = incidentEvidenceDao.getByIncidentId(incidentId).map { it.toDomain() }
        Result.Success(list)
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.getEvidenceForIncident() - failed")
        Result.Error(e)
    }

    /**
     * The status string goes to the DAO as given, with no check against a fixed set of values in
     * this method.
     */
    override suspend fun updateIncidentStatus(incidentId: String, status: String): Result<Unit> = try {
        Timber.d("IncidentRepositoryImpl.updateIncidentStatus() - id=%s status=%s", incidentId, status)
        incidentDao.updateStatus(incidentId, status)
        Result.Success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.updateIncidentStatus() - failed")
        Result.Error(e)
    }

    override suspend fun deleteIncident(incidentId: String): Result<Unit> = try {
        Timber.d("IncidentRepositoryImpl.deleteIncident() - id=%s", incidentId)
        // Evidence rows go first, so by the time the incident row is removed nothing in the
        // evidence table refers to it.
        incidentEvidenceDao.deleteByIncidentId(incidentId)
        incidentDao.deleteById(incidentId)
        Result.Success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "IncidentRepositoryImpl.deleteIncident() - failed")
        Result.Error(e)
    }
}

/**
 * Both incident mappers copy every field by name, so a field added to Incident or IncidentEntity
 * must be added to both to survive a save and reload.
 */
private fun Incident.toEntity() = IncidentEntity(
    id = id, studentId = studentId, studentName = studentName,
    studentRegistrationNumber = studentRegistrationNumber, studentImageUrl = studentImageUrl,
    courseId = courseId, courseCode = courseCode, description = description,
    incidentType = incidentType, severity = severity, status = status,
    recordedAtMillis = recordedAtMillis, synced = synced,
    venue = venue, seat = seat
)

private fun IncidentEntity.toDomain() = Incident(
    id = id, studentId = studentId, studentName = studentName,
    studentRegistrationNumber = studentRegistrationNumber, studentImageUrl = studentImageUrl,
    courseId = courseId, courseCode = courseCode, description = description,
    incidentType = incidentType, severity = severity, status = status,
    recordedAtMillis = recordedAtMillis, synced = synced,
    venue = venue, seat = seat
)

/**
 * The kind is stored by its enum constant name, so renaming a constant makes rows saved under the
 * old name read back through the fallback below.
 */
private fun IncidentEvidence.toEntity() = IncidentEvidenceEntity(
    id = id, incidentId = incidentId, kind = kind.name, localUri = localUri
)

// Unknown stored kinds fall back to PHOTO.
private fun IncidentEvidenceEntity.toDomain() = IncidentEvidence(
    id = id, incidentId = incidentId,
    kind = runCatching { EvidenceKind.valueOf(kind) }.getOrDefault(EvidenceKind.PHOTO),
    localUri = localUri
)
