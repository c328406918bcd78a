/*
 * Holds one shared composable lambda that draws the exam-schedule download onboarding page, so
 * every caller reuses a single instance.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDownloadExamSchedulesOnboardingScreen {

    internal val downloadExamSchedulesContent: @Composable () -> Unit = {
        DownloadExamSchedulesOnboardingScreen()
    }
}
