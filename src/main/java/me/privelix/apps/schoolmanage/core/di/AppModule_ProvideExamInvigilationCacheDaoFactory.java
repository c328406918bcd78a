/*
 * Supplies the ExamInvigilationCacheDao of an existing AppDatabase through the AppModule
 * singleton, so it shares that database instance.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao;

/**
 * Dagger's static entry to AppModule.provideExamInvigilationCacheDao; the component calls it directly.
 */
public final class AppModule_ProvideExamInvigilationCacheDaoFactory {
  private AppModule_ProvideExamInvigilationCacheDaoFactory() {
  }

  public static ExamInvigilationCacheDao provideExamInvigilationCacheDao(AppDatabase db) {
    // If provideExamInvigilationCacheDao returns null, this throws NullPointerException before the
    // value is injected anywhere.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExamInvigilationCacheDao(db));
  }
}
