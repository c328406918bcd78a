/*
 * Builds ConfiguringAppViewModel for Dagger from four providers: a SavedStateHandle, the
 * ConfigRepository, the PreferencesManager and the VendorBaseUrlHolder. create only stores the
 * providers. get() resolves each of them and passes the results to newInstance, which calls the
 * view model constructor. newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.common.PreferencesManager;
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder;
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class ConfiguringAppViewModel_Factory implements Factory<ConfiguringAppViewModel> {
  /**
   * Held as a provider and resolved only in get(), so each view model receives the handle current
   * when it is built, not one fixed when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider;

  private ConfiguringAppViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.vendorBaseUrlHolderProvider = vendorBaseUrlHolderProvider;
  }

  @Override
  public ConfiguringAppViewModel get() {
    // All four providers are queried in constructor order on each call, and nothing is cached, so
    // every call returns a fresh view model.
    return newInstance(savedStateHandleProvider.get(), configRepositoryProvider.get(), preferencesManagerProvider.get(), vendorBaseUrlHolderProvider.get());
  }

  public static ConfiguringAppViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VendorBaseUrlHolder> vendorBaseUrlHolderProvider) {
    return new ConfiguringAppViewModel_Factory(savedStateHandleProvider, configRepositoryProvider, preferencesManagerProvider, vendorBaseUrlHolderProvider);
  }

  public static ConfiguringAppViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigRepository configRepository, PreferencesManager preferencesManager,
      VendorBaseUrlHolder vendorBaseUrlHolder) {
    return new ConfiguringAppViewModel(savedStateHandle, configRepository, preferencesManager, vendorBaseUrlHolder);
  }
}
