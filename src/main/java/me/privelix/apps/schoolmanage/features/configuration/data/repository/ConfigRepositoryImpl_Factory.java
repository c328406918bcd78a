/*
 * Builds ConfigRepositoryImpl instances for Dagger from four providers: a vendor config DAO, a
 * brand settings DAO, a config API service and a PreferencesManager. create stores the providers,
 * and get takes one value from each and passes them to newInstance. newInstance runs the
 * constructor, which also lets callers holding the four objects build a repository without
 * providers.
 */
package me.privelix.apps.schoolmanage.features.configuration.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.common.PreferencesManager;
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao;
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<VendorConfigDao> vendorConfigDaoProvider;

  private final Provider<BrandSettingsDao> brandSettingsDaoProvider;

  private final Provider<ConfigApiService> configApiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private so that factories come only from create; the field order mirrors the constructor
   * parameter order used in get and newInstance.
   */
  private ConfigRepositoryImpl_Factory(Provider<VendorConfigDao> vendorConfigDaoProvider,
      Provider<BrandSettingsDao> brandSettingsDaoProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.vendorConfigDaoProvider = vendorConfigDaoProvider;
    this.brandSettingsDaoProvider = brandSettingsDaoProvider;
    this.configApiServiceProvider = configApiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Each call queries all four providers in parameter order and returns a new repository;
    // nothing is cached, so any sharing of DAOs or the API service depends on the providers.
    return newInstance(vendorConfigDaoProvider.get(), brandSettingsDaoProvider.get(), configApiServiceProvider.get(), preferencesManagerProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<VendorConfigDao> vendorConfigDaoProvider,
      Provider<BrandSettingsDao> brandSettingsDaoProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ConfigRepositoryImpl_Factory(vendorConfigDaoProvider, brandSettingsDaoProvider, configApiServiceProvider, preferencesManagerProvider);
  }

  public static ConfigRepositoryImpl newInstance(VendorConfigDao vendorConfigDao,
      BrandSettingsDao brandSettingsDao, ConfigApiService configApiService,
      PreferencesManager preferencesManager) {
    return new ConfigRepositoryImpl(vendorConfigDao, brandSettingsDao, configApiService, preferencesManager);
  }
}
