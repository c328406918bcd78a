/*
 * Supplies GetUserDetailsUseCase objects to Dagger from one AuthRepository provider, which create
 * stores and get reads before newInstance calls the constructor.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository;

public final class GetUserDetailsUseCase_Factory implements Factory<GetUserDetailsUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private GetUserDetailsUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserDetailsUseCase get() {
    // No caching: every call yields a new use case, while any sharing of the repository is left to
    // the provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static GetUserDetailsUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetUserDetailsUseCase_Factory(authRepositoryProvider);
  }

  public static GetUserDetailsUseCase newInstance(AuthRepository authRepository) {
    return new GetUserDetailsUseCase(authRepository);
  }
}
