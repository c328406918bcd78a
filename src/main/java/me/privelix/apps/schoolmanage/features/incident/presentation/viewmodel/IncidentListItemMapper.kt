/*
 * Turns a domain Incident into the row model shown in the incident list. Type, severity and status
 * strings that it does not recognise fall back to fixed defaults. The recorded time is shown
 * relative to the local current day.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import me.privelix.apps.schoolmanage.features.incident.domain.model.Incident

internal fun Incident.toListItem(): IncidentListItem {
    // An unknown type name makes valueOf throw, and runCatching turns that into OTHER_VIOLATION.
    val type = runCatching { IncidentType.valueOf(incidentType) }
        .getOrDefault(IncidentType.OTHER_VIOLATION)
    // This is a substring test checked in order, so "Very Low" gives LOW, a text containing both
    // gives HIGH, and "Critical" gives MEDIUM.
    val sev = when {
        severity.contains("High", ignoreCase = true) -> IncidentSeverity.HIGH
        severity.contains("Low", ignoreCase = true) -> IncidentSeverity.LOW
        else -> IncidentSeverity.MEDIUM
    }
    // Only the exact uppercase values are recognised, so "resolved" or an empty status shows as
    // UNDER_REVIEW.
    val status = when (this.status) {
        "RESOLVED" -> IncidentStatus.RESOLVED
        "DELETED" -> IncidentStatus.DELETED
        else -> IncidentStatus.UNDER_REVIEW
    }
    return IncidentListItem(
        id = id,
        studentName = studentName,
        registrationNumber = studentRegistrationNumber,
        incidentType = type,
        incidentTypeLabel = getIncidentTypeLabel(type),
        description = description,
        severity = sev,
        status = status,
        timestamp = formatIncidentTimestamp(recordedAtMillis),
        venue = venue.ifBlank { "—" }
    )
}

private fun formatIncidentTimestamp(millis: Long): String {
    val date = Date(millis)
    // Both calendars use the default time zone, so "today" means the device's local calendar day.
    val cal = Calendar.getInstance()
    val today = Calendar.getInstance()
    cal.timeInMillis = millis
    return when {
        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) ->
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
        // A date in the same year whose day-of-year is exactly one less than today's shows
        // "Yesterday". Any other date shows month and day, such as "Mar 4".
        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR) == 1 ->
            "Yesterday"
        else -> SimpleDateFormat("MMM d", Locale.getDefault()).format(date)
    }
}
