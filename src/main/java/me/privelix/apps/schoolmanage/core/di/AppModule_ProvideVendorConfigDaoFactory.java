/*
 * Supplies the VendorConfigDao of a given AppDatabase by calling the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao;

/**
 * Dagger's static entry to AppModule.provideVendorConfigDao; the component calls it directly.
 */
public final class AppModule_ProvideVendorConfigDaoFactory {
  private AppModule_ProvideVendorConfigDaoFactory() {
  }

  public static VendorConfigDao provideVendorConfigDao(AppDatabase db) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException before the
    // DAO is handed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVendorConfigDao(db));
  }
}
