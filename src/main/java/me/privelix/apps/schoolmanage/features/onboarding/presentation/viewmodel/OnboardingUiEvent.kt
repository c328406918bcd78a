/*
 * Closed set of user actions that OnboardingViewModel.handleEvent reacts to: one page jump
 * carrying a target, plus four parameterless commands.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel

sealed class OnboardingUiEvent {
    data class NavigateToPage(val page: Int) : OnboardingUiEvent()
    object NextPage : OnboardingUiEvent()
    object PreviousPage : OnboardingUiEvent()
    object SkipOnboarding : OnboardingUiEvent()
    object CompleteOnboarding : OnboardingUiEvent()
}
