/*
 * Builds AuthRepositoryImpl instances for Dagger from four providers: an auth API service, an auth
 * token DAO, a user-details cache DAO and a secure credentials store. create wraps the providers,
 * and get pulls one value from each and hands them to newInstance. newInstance calls the
 * constructor directly, so code that already holds the four objects can skip the providers.
 */
package me.privelix.apps.schoolmanage.features.auth.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStore;
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao;
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<UserDetailsCacheDao> userDetailsCacheDaoProvider;

  private final Provider<SecureCredentialsStore> secureCredentialsStoreProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are kept untouched until
   * get runs.
   */
  private AuthRepositoryImpl_Factory(Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<UserDetailsCacheDao> userDetailsCacheDaoProvider,
      Provider<SecureCredentialsStore> secureCredentialsStoreProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.userDetailsCacheDaoProvider = userDetailsCacheDaoProvider;
    this.secureCredentialsStoreProvider = secureCredentialsStoreProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // No instance is cached here: each call asks every provider again, left to right in parameter
    // order, and constructs a new repository, so whether dependencies are shared is up to the
    // providers themselves.
    return newInstance(authApiServiceProvider.get(), authTokenDaoProvider.get(), userDetailsCacheDaoProvider.get(), secureCredentialsStoreProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<UserDetailsCacheDao> userDetailsCacheDaoProvider,
      Provider<SecureCredentialsStore> secureCredentialsStoreProvider) {
    return new AuthRepositoryImpl_Factory(authApiServiceProvider, authTokenDaoProvider, userDetailsCacheDaoProvider, secureCredentialsStoreProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthApiService authApiService,
      AuthTokenDao authTokenDao, UserDetailsCacheDao userDetailsCacheDao,
      SecureCredentialsStore secureCredentialsStore) {
    return new AuthRepositoryImpl(authApiService, authTokenDao, userDetailsCacheDao, secureCredentialsStore);
  }
}
