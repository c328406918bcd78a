/*
 * Supplies the record-syncing page of the onboarding tour by passing a cloud-sync icon, a title
 * and one sentence to the shared OnboardingPage layout.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.runtime.Composable

@Composable
fun SyncRecordsOnboardingScreen() {
    OnboardingPage(
        icon = Icons.Filled.CloudSync,
        title = "Sync Records",
        description = "Sync attendance and incident records to the school server when you are back online.",
    )
}
