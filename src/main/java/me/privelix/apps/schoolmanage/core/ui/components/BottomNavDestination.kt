package me.privelix.apps.schoolmanage.core.ui.components

/**
 * Bottom navigation targets; declaration order fixes each entry's ordinal.
 */
enum class BottomNavDestination {
    DASHBOARD, STUDENTS, SCHEDULES, INCIDENTS
}
