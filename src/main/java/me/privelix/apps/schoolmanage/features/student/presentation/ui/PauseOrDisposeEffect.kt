/*
 * Lifecycle pause-or-dispose result with an empty cleanup, so pausing or leaving composition runs
 * nothing extra.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

public class PauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // No-op cleanup; effect body is empty.
    }
}
