/*
 * Supplies SaveBrandSettingsUseCase instances to Dagger: create stores a ConfigRepository
 * provider, and each get() call asks that provider for a repository and passes it to newInstance,
 * which runs the use case constructor.
 */
package me.privelix.apps.schoolmanage.features.configuration.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class SaveBrandSettingsUseCase_Factory implements Factory<SaveBrandSettingsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private SaveBrandSettingsUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SaveBrandSettingsUseCase get() {
    // The provider is resolved on every call, so this factory caches nothing and each call yields
    // a new use case.
    return newInstance(configRepositoryProvider.get());
  }

  public static SaveBrandSettingsUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SaveBrandSettingsUseCase_Factory(configRepositoryProvider);
  }

  public static SaveBrandSettingsUseCase newInstance(ConfigRepository configRepository) {
    return new SaveBrandSettingsUseCase(configRepository);
  }
}
