/*
 * Supplies the ScheduleDao of a given AppDatabase through the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao;

/**
 * Dagger's static entry to AppModule.provideScheduleDao; the component calls it directly.
 */
public final class AppModule_ProvideScheduleDaoFactory {
  private AppModule_ProvideScheduleDaoFactory() {
  }

  public static ScheduleDao provideScheduleDao(AppDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so the caller always gets a
    // usable DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduleDao(db));
  }
}
