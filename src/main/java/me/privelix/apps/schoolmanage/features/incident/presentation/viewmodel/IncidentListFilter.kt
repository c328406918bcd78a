/*
 * Choices for filtering the incident list; each is just a name.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

enum class IncidentListFilter {
    ALL,
    HIGH_PRIORITY,
    RESOLVED,
    PENDING
}
