/*
 * Supplies the AuthTokenDao held by a given AppDatabase, going through the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao;

/**
 * Dagger's static entry to AppModule.provideAuthTokenDao; the component calls it directly.
 */
public final class AppModule_ProvideAuthTokenDaoFactory {
  private AppModule_ProvideAuthTokenDaoFactory() {
  }

  public static AuthTokenDao provideAuthTokenDao(AppDatabase db) {
    // checkNotNullFromProvides throws if provideAuthTokenDao returns null, so callers always get a
    // real DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthTokenDao(db));
  }
}
