/*
 * Supplies the StudentDao held by a given AppDatabase, delegating to the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao;

/**
 * Dagger's static entry to AppModule.provideStudentDao; the component calls it directly.
 */
public final class AppModule_ProvideStudentDaoFactory {
  private AppModule_ProvideStudentDaoFactory() {
  }

  public static StudentDao provideStudentDao(AppDatabase db) {
    // A null DAO from the module becomes a NullPointerException here rather than a later failure
    // in a class that uses it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStudentDao(db));
  }
}
