/*
 * Four statuses a badge can take: Verified, Pending, Flagged, Offline.
 */
package me.privelix.apps.schoolmanage.core.ui.components

enum class StatusBadgeType {
    Verified,
    Pending,
    Flagged,
    Offline
}
