/*
 * Supplies SelectInstitutionViewModel instances to Dagger: create stores a ConfigRepository
 * provider, and each get() call asks that provider for a repository and passes it to newInstance,
 * which runs the view model constructor.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class SelectInstitutionViewModel_Factory implements Factory<SelectInstitutionViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private SelectInstitutionViewModel_Factory(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SelectInstitutionViewModel get() {
    // The provider is resolved on every call, so this factory caches nothing and each call returns
    // a new view model.
    return newInstance(configRepositoryProvider.get());
  }

  public static SelectInstitutionViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SelectInstitutionViewModel_Factory(configRepositoryProvider);
  }

  public static SelectInstitutionViewModel newInstance(ConfigRepository configRepository) {
    return new SelectInstitutionViewModel(configRepository);
  }
}
