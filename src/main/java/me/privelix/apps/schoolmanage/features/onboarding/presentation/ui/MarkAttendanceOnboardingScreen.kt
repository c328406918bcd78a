/*
 * Supplies the attendance page of the onboarding tour by handing a HowToReg icon, a title and one
 * sentence to the shared OnboardingPage layout.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.runtime.Composable

@Composable
fun MarkAttendanceOnboardingScreen() {
    OnboardingPage(
        icon = Icons.Filled.HowToReg,
        title = "Mark Attendance",
        description = "Mark each student present or absent right from the exam hall.",
    )
}
