/*
 * Supplies the CourseDao from a given AppDatabase through the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao;

/**
 * Dagger's static entry to AppModule.provideCourseDao; the component calls it directly.
 */
public final class AppModule_ProvideCourseDaoFactory {
  private AppModule_ProvideCourseDaoFactory() {
  }

  public static CourseDao provideCourseDao(AppDatabase db) {
    // Throws NullPointerException if the module hands back null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCourseDao(db));
  }
}
