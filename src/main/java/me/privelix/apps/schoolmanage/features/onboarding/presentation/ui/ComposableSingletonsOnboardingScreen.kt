/*
 * Groups the onboarding screen's reusable composable lambdas in one object: the Skip button label,
 * the pager's page selector and a screen preview. The pager lambda gets the current page index
 * from the pager and picks the matching onboarding page. Indices 0 to 3 map to the scan, download,
 * mark-attendance and sync pages in that order. Each lambda is created once as an object field and
 * reused on every call.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel.OnboardingViewModel

internal object ComposableSingletonsOnboardingScreen {

    /**
     * Overrides bodyLarge with 16sp bold text in PrimaryNavy at 70% alpha.
     */
    internal val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(
                "Skip",
                style =
                        Typography.bodyLarge.copy(
                                color = PrimaryNavy.copy(alpha = 0.7f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                        )
        )
    }

    /**
     * Shows the onboarding page for the given pager index; other indices show nothing.
     */
    internal val pagerContent: @Composable PagerScope.(Int) -> Unit = { index ->
        when (index) {
            // Reordering these branches changes which onboarding page shows at each pager
            // position.
            0 -> ScanStudentCardsOnboardingScreen()
            1 -> DownloadExamSchedulesOnboardingScreen()
            2 -> MarkAttendanceOnboardingScreen()
            3 -> SyncRecordsOnboardingScreen()
        }
    }

    /**
     * Builds a new OnboardingViewModel directly each time it runs, without remember or a ViewModel
     * provider.
     */
    internal val onboardingScreenPreview: @Composable () -> Unit = {
        OnboardingScreen(OnboardingViewModel())
    }
}
