/*
 * Holds one shared composable lambda that draws the record-sync onboarding page for reuse.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSyncRecordsOnboardingScreen {

    internal val syncRecordsContent: @Composable () -> Unit = {
        SyncRecordsOnboardingScreen()
    }
}
