/*
 * Provides LoginViewModel objects to Dagger from a LoginUseCase provider and a ConfigRepository
 * provider; get reads both and passes them to newInstance, which calls the view model constructor.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.auth.domain.usecase.LoginUseCase;
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Private, leaving create as the only entry point; the two providers are only read when get is
   * called.
   */
  private LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // A new view model results from every call, since the factory holds no instance of its own.
    return newInstance(loginUseCaseProvider.get(), configRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, configRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      ConfigRepository configRepository) {
    return new LoginViewModel(loginUseCase, configRepository);
  }
}
