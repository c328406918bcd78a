/*
 * Immutable onboarding snapshot that the view model replaces through copy on each change.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel

data class OnboardingUiState(
    val currentPage: Int = 0,
    val totalPages: Int = 4,
    val isCompleted: Boolean = false
)
