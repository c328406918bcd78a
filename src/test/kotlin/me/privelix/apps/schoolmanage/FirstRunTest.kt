package me.privelix.apps.schoolmanage

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FirstRunTest : AppHarness() {

    @Test
    fun firstStartShowsOnboardingAndSkipOpensInstitutionSelection() {
        launchApp()
        val onboarding = followStartedActivity()
        assertEquals(OnboardingActivity::class.java.name, startedName(onboarding))
        waitForText("Skip")
        compose.onNodeWithText("Skip").performClick()
        followStartedActivity()
        waitForText("Demo High School")
        // The next start skips onboarding.
        launchApp()
        assertEquals(SelectInstitutionActivity::class.java.name, startedActivity()?.component?.className)
    }

    @Test
    fun institutionListSearchNarrowsToNothing() {
        entry.preferencesManager().setOnboardingCompleted(true)
        launchApp()
        followStartedActivity()
        waitForText("Hillside College")
        compose.onNodeWithText("Search institutions").performTextInput("zzz")
        waitForText("No institutions found")
    }

    private fun startedName(scenario: androidx.test.core.app.ActivityScenario<*>): String {
        var name = ""
        scenario.onActivity { name = it.javaClass.name }
        return name
    }
}
