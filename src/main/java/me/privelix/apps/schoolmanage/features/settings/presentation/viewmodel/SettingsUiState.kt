package me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel

/**
 * UI state for the Settings screen.
 */
data class SettingsUiState(
    val profileName: String = "",
    val profileUsername: String = "",
    val profileTitle: String = "",
    val profileEmail: String = "",
    val profileImageUrl: String = "",
    val profileInstitution: String = "",
    val profileAcademicYear: String = "",
    val passwordLastChanged: String = "3 months ago",
    val language: String = "English (US)",
    val pushNotificationsEnabled: Boolean = true,
    val appearance: String = "System",
    val syncFrequency: String = "Every 15 min",
    val appVersion: String = "v2.4.0 (Build 982)",
    val isLoadingProfile: Boolean = false,
    val isClearingLocalData: Boolean = false,
    val localDataClearCompleted: Boolean = false,
    val clearLocalDataError: String? = null,
    val signOutSuccess: Boolean = false
)
