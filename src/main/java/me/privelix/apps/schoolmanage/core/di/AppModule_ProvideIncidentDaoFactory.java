/*
 * Supplies the IncidentDao of a given AppDatabase through the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao;

/**
 * Dagger's static entry to AppModule.provideIncidentDao; the component calls it directly.
 */
public final class AppModule_ProvideIncidentDaoFactory {
  private AppModule_ProvideIncidentDaoFactory() {
  }

  public static IncidentDao provideIncidentDao(AppDatabase db) {
    // A null result from the module throws NullPointerException here instead of spreading to the
    // classes that use it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIncidentDao(db));
  }
}
