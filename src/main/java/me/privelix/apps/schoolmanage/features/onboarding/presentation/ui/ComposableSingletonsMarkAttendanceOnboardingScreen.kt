/*
 * Holds one shared composable lambda that draws the attendance-marking onboarding page, reused by
 * every caller.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMarkAttendanceOnboardingScreen {

    internal val markAttendanceContent: @Composable () -> Unit = {
        MarkAttendanceOnboardingScreen()
    }
}
