/*
 * Creates IsLoggedInUseCase objects for Dagger; create keeps the AuthRepository provider, and each
 * get call reads it and passes the result through newInstance.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository;

public final class IsLoggedInUseCase_Factory implements Factory<IsLoggedInUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private IsLoggedInUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IsLoggedInUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static IsLoggedInUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new IsLoggedInUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository and need no provider.
   */
  public static IsLoggedInUseCase newInstance(AuthRepository authRepository) {
    return new IsLoggedInUseCase(authRepository);
  }
}
