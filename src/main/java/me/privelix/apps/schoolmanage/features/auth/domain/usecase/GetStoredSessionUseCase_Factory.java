/*
 * Supplies GetStoredSessionUseCase objects to Dagger by wrapping a single AuthRepository provider;
 * get reads the provider and passes the repository to newInstance, which runs the constructor.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository;

public final class GetStoredSessionUseCase_Factory implements Factory<GetStoredSessionUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private GetStoredSessionUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetStoredSessionUseCase get() {
    // Each call builds a fresh use case around whatever repository the provider returns at that
    // moment.
    return newInstance(authRepositoryProvider.get());
  }

  public static GetStoredSessionUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetStoredSessionUseCase_Factory(authRepositoryProvider);
  }

  public static GetStoredSessionUseCase newInstance(AuthRepository authRepository) {
    return new GetStoredSessionUseCase(authRepository);
  }
}
