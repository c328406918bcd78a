/*
 * Opens the app's AppDatabase for a given Android Context by calling the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;

/**
 * Dagger's static entry to AppModule.provideAppDatabase; the component calls it directly.
 */
public final class AppModule_ProvideAppDatabaseFactory {
  private AppModule_ProvideAppDatabaseFactory() {
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // If the module returns null, this throws NullPointerException, so a null database never
    // reaches any DAO provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
