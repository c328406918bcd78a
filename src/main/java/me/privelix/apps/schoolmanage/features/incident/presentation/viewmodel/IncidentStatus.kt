/*
 * Lifecycle states of an incident record: under review, resolved, or deleted.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

enum class IncidentStatus {
    UNDER_REVIEW, RESOLVED, DELETED
}
