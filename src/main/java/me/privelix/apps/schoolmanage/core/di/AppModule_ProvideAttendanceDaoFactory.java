/*
 * Supplies AttendanceDao by asking the AppModule singleton to take it from an already-built
 * AppDatabase.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao;

/**
 * Dagger's static entry to AppModule.provideAttendanceDao; the component calls it directly.
 */
public final class AppModule_ProvideAttendanceDaoFactory {
  private AppModule_ProvideAttendanceDaoFactory() {
  }

  public static AttendanceDao provideAttendanceDao(AppDatabase db) {
    // A null DAO from the module stops here with a NullPointerException rather than reaching
    // injected classes.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAttendanceDao(db));
  }
}
