/*
 * Supplies the onboarding page about downloading exam schedules. It passes a cloud-download icon,
 * its title and one sentence of text to the shared OnboardingPage layout.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.runtime.Composable

@Composable
fun DownloadExamSchedulesOnboardingScreen() {
    OnboardingPage(
        icon = Icons.Filled.CloudDownload,
        title = "Download Exam Schedules",
        description = "Download your exam schedules and student lists so they are ready even offline.",
    )
}
