/*
 * Holds one shared composable lambda that draws the student-card scanning onboarding page for
 * reuse.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsScanStudentCardsOnboardingScreen {

    internal val scanStudentCardsContent: @Composable () -> Unit = {
        ScanStudentCardsOnboardingScreen()
    }
}
