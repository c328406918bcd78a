/*
 * Supplies SaveVendorConfigUseCase instances to Dagger: create stores a ConfigRepository provider,
 * and each get() call asks that provider for a repository and passes it to newInstance, which runs
 * the use case constructor.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class SaveVendorConfigUseCase_Factory implements Factory<SaveVendorConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private SaveVendorConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SaveVendorConfigUseCase get() {
    // The provider is resolved on every call, so this factory caches nothing and each call yields
    // a new use case.
    return newInstance(configRepositoryProvider.get());
  }

  public static SaveVendorConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SaveVendorConfigUseCase_Factory(configRepositoryProvider);
  }

  public static SaveVendorConfigUseCase newInstance(ConfigRepository configRepository) {
    return new SaveVendorConfigUseCase(configRepository);
  }
}
