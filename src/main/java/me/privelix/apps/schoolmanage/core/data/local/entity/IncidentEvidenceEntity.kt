/*
 * Defines the Room table incident_evidence, where each row ties one local URI, tagged by kind, to
 * an incidentId.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "incident_evidence")
data class IncidentEvidenceEntity(
    @PrimaryKey val id: String,
    val incidentId: String,
    val kind: String,
    val localUri: String
)
