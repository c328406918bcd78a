/*
 * Supplies the UserDetailsCacheDao from an existing AppDatabase through the AppModule singleton;
 * the database must already be built.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao;

/**
 * Dagger's static entry to AppModule.provideUserDetailsCacheDao; the component calls it directly.
 */
public final class AppModule_ProvideUserDetailsCacheDaoFactory {
  private AppModule_ProvideUserDetailsCacheDaoFactory() {
  }

  public static UserDetailsCacheDao provideUserDetailsCacheDao(AppDatabase db) {
    // Throws NullPointerException when provideUserDetailsCacheDao yields null, keeping null out of
    // the classes that inject it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserDetailsCacheDao(db));
  }
}
