/*
 * Holds one shared composable lambda that renders SplashScreen, so it can be reused wherever that
 * content is needed.
 */
package me.privelix.apps.schoolmanage.features.splash.presentation.ui

import androidx.compose.runtime.Composable

/** Jetpack Compose Singletons */
object ComposableSingletonsSplashScreen {
  internal val splashScreenContent: @Composable () -> Unit = {
        SplashScreen()
    }

}
