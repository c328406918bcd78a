/*
 * Supplies the BrandSettingsDao of an existing AppDatabase through the AppModule singleton; the
 * database must be built first.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao;

/**
 * Dagger's static entry to AppModule.provideBrandSettingsDao; the component calls it directly.
 */
public final class AppModule_ProvideBrandSettingsDaoFactory {
  private AppModule_ProvideBrandSettingsDaoFactory() {
  }

  public static BrandSettingsDao provideBrandSettingsDao(AppDatabase db) {
    // Throws NullPointerException when the module yields null, keeping null out of every class
    // that injects this DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBrandSettingsDao(db));
  }
}
