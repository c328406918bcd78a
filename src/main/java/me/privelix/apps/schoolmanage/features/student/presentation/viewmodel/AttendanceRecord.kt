package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * One row of the attendance history on the student profile; nothing fills the history yet.
 */
class AttendanceRecord
