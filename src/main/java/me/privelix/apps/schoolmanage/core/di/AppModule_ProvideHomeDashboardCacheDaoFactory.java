/*
 * Supplies the HomeDashboardCacheDao taken from a given AppDatabase, delegating to the AppModule
 * singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao;

/**
 * Dagger's static entry to AppModule.provideHomeDashboardCacheDao; the component calls it directly.
 */
public final class AppModule_ProvideHomeDashboardCacheDaoFactory {
  private AppModule_ProvideHomeDashboardCacheDaoFactory() {
  }

  public static HomeDashboardCacheDao provideHomeDashboardCacheDao(AppDatabase db) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // no null DAO is injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeDashboardCacheDao(db));
  }
}
