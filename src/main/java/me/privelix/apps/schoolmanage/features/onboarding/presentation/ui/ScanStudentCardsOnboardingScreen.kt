/*
 * Supplies the card-scanning page of the onboarding tour. It passes a QR-scanner icon, its title
 * and a one-sentence description to OnboardingPage for layout.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable

@Composable
fun ScanStudentCardsOnboardingScreen() {
    OnboardingPage(
        icon = Icons.Filled.QrCodeScanner,
        title = "Scan Student Cards",
        description = "Scan a student's ID card to confirm who is sitting the exam in seconds.",
    )
}
