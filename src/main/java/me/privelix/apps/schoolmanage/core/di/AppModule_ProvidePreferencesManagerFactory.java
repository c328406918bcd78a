/*
 * Builds a PreferencesManager from an Android Context by delegating to the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.common.PreferencesManager;

/**
 * Dagger's static entry to AppModule.providePreferencesManager; the component calls it directly.
 */
public final class AppModule_ProvidePreferencesManagerFactory {
  private AppModule_ProvidePreferencesManagerFactory() {
  }

  public static PreferencesManager providePreferencesManager(Context context) {
    // If providePreferencesManager returns null, this throws NullPointerException, so no class
    // gets a null preferences manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesManager(context));
  }
}
