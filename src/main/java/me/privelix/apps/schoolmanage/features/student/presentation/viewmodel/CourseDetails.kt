package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Course details shown on the student profile; nothing assigns them yet.
 */
class CourseDetails
