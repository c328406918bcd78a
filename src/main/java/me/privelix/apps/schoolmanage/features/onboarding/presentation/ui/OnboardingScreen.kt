/*
 * Draws the onboarding tour and the page body that each tour page uses. OnboardingScreen collects
 * OnboardingViewModel's state and keeps a HorizontalPager in step with it through two effects: one
 * scrolls the pager when the view model's page moves, and one reports a settled swipe back. The
 * dots and the Back, Next and Get Started buttons all read the view model's page, so that value
 * decides what shows. OnboardingPage is a plain icon, title and description layout called by the
 * separate page composables.
 */
package me.privelix.apps.schoolmanage.features.onboarding.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.privelix.apps.schoolmanage.core.ui.theme.BackgroundLight
import me.privelix.apps.schoolmanage.core.ui.theme.BorderLight
import me.privelix.apps.schoolmanage.core.ui.theme.PrimaryNavy
import me.privelix.apps.schoolmanage.core.ui.theme.Typography
import me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel.OnboardingUiEvent
import me.privelix.apps.schoolmanage.features.onboarding.presentation.viewmodel.OnboardingViewModel

/**
 * Four-page tour. The pager and the view model's page are kept in step both ways: a swipe sends
 * NavigateToPage, a Next/Back event scrolls the pager. Skip calls onSkip directly; finishing the
 * last page completes the view model, which then calls onOnboardingComplete.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onOnboardingComplete: () -> Unit = {},
    onSkip: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Recomposes on each new UI state; the effects below read either this snapshot or
    // uiState.value.
    val state by viewModel.uiState.collectAsState()
    // initialPage is used only when the pager state is first created. The page-count lambda reads
    // totalPages each time, so a count of 4 gives pages 0 to 3.
    val pagerState = rememberPagerState(initialPage = state.currentPage) { state.totalPages }
    // With totalPages 4, only page 3 counts as last; this hides Skip and turns Next into Get
    // Started.
    val isLastPage = state.currentPage == state.totalPages - 1

    // Restarts whenever the view model's page changes, which cancels any scroll still heading for
    // an older target. The check skips the scroll when a swipe has already put the pager there.
    LaunchedEffect(state.currentPage) {
        if (pagerState.currentPage != state.currentPage) pagerState.animateScrollToPage(state.currentPage)
    }
    // settledPage only changes once a swipe or scroll has come to rest, so a scroll started above
    // reports the page the view model already holds.
    LaunchedEffect(pagerState.settledPage) {
        // Compares against uiState.value rather than the snapshot above, so it sees the page the
        // view model holds at the moment the pager settles.
        if (pagerState.settledPage != viewModel.uiState.value.currentPage) {
            viewModel.handleEvent(OnboardingUiEvent.NavigateToPage(pagerState.settledPage))
        }
    }
    // Keyed on isCompleted, so the callback runs when the flag turns true. It runs again if the
    // screen enters composition while the flag is still true.
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted) onOnboardingComplete()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundLight)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(24.dp),
    ) {
        // A fixed 48dp row keeps the pager in place when Skip is dropped on the last page.
        Box(modifier = Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.CenterEnd) {
            if (!isLastPage) {
                // Skip calls onSkip straight away and sends no event, so this button never sets
                // the view model's completion flag.
                TextButton(onClick = onSkip, content = ComposableSingletonsOnboardingScreen.skipButtonContent)
            }
        }

        // weight(1f) gives the pager all the height left after the top row, the dots and the
        // buttons.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            pageContent = ComposableSingletonsOnboardingScreen.pagerContent,
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            // One dot per page. The current one is 10dp and navy and the rest are 8dp, so on page
            // 1 of 4 the second dot stands out.
            repeat(state.totalPages) { index ->
                Box(
                    modifier = Modifier
                        .size(if (index == state.currentPage) 10.dp else 8.dp)
                        .clip(CircleShape)
                        .background(if (index == state.currentPage) PrimaryNavy else BorderLight),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back only exists after the first page. On page 0 a 1dp spacer takes its slot, so
            // SpaceBetween still pushes the main button to the right edge.
            if (state.currentPage > 0) {
                TextButton(onClick = { viewModel.handleEvent(OnboardingUiEvent.PreviousPage) }) {
                    Text("Back", color = PrimaryNavy, fontWeight = FontWeight.SemiBold)
                }
            } else {
                Spacer(Modifier.size(1.dp))
            }
            // Next only asks the view model to move; the pager then follows through the effect
            // keyed on currentPage. On the last page the same button sends CompleteOnboarding
            // instead.
            Button(
                onClick = {
                    viewModel.handleEvent(if (isLastPage) OnboardingUiEvent.CompleteOnboarding else OnboardingUiEvent.NextPage)
                },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryNavy, contentColor = Color.White),
            ) {
                Text(if (isLastPage) "Get Started" else "Next", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Body shared by the four onboarding pages: a large icon in a tinted circle, a title and one
 * sentence.
 */
@Composable
internal fun OnboardingPage(icon: ImageVector, title: String, description: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 160dp circle filled with navy at 10% alpha holds an 80dp navy icon.
        Box(
            modifier = Modifier
                .size(160.dp)
                .clip(CircleShape)
                .background(PrimaryNavy.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description; the title below carries the page's meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(80.dp), tint = PrimaryNavy)
        }
        Spacer(Modifier.height(32.dp))
        Text(
            text = title,
            style = Typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = description,
            style = Typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
