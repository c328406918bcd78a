/*
 * Supplies the IncidentEvidenceDao from an existing AppDatabase, calling the AppModule singleton,
 * so it uses the same database as the other DAOs built from it.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao;

/**
 * Dagger's static entry to AppModule.provideIncidentEvidenceDao; the component calls it directly.
 */
public final class AppModule_ProvideIncidentEvidenceDaoFactory {
  private AppModule_ProvideIncidentEvidenceDaoFactory() {
  }

  public static IncidentEvidenceDao provideIncidentEvidenceDao(AppDatabase db) {
    // Throws NullPointerException if the module returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIncidentEvidenceDao(db));
  }
}
