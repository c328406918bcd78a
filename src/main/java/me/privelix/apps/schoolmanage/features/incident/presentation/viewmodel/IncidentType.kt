/*
 * Five categories of violation under which an incident record can be filed.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

enum class IncidentType {
    UNAUTHORIZED_MATERIALS,
    PROHIBITED_COMMUNICATION,
    DISRUPTIVE_BEHAVIOR,
    GIVING_RECEIVING_ASSISTANCE,
    OTHER_VIOLATION
}
