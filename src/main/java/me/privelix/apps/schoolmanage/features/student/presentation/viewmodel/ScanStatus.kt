package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel

/**
 * Result of checking a scanned student; a student found locally is VALID.
 */
enum class ScanStatus { VALID }
