package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Status filter of the student list; ALL shows every loaded row, the others match [StudentStatus].
 */
enum class FilterType { ALL, DEFAULT, PRESENT, ABSENT, INCIDENT }
