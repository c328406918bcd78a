/*
 * Builds DashboardRepositoryImpl objects for a Dagger graph from four providers: the current-user
 * profile resolver, the config repository, the dashboard API service and the home-dashboard cache
 * DAO. The graph calls create() once with the providers and then calls get() whenever it needs a
 * repository. get() pulls one value from each provider and passes them to newInstance, which runs
 * the constructor. Code that already holds the four objects can call newInstance directly and skip
 * the providers.
 */
package me.privelix.apps.schoolmanage.features.dashboard.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao;
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase;
import me.privelix.apps.schoolmanage.features.configuration.domain.repository.ConfigRepository;

public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  /**
   * The fields hold providers rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<DashboardApiService> dashboardApiServiceProvider;

  private final Provider<HomeDashboardCacheDao> homeDashboardCacheDaoProvider;

  private DashboardRepositoryImpl_Factory(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<DashboardApiService> dashboardApiServiceProvider,
      Provider<HomeDashboardCacheDao> homeDashboardCacheDaoProvider) {
    this.resolveCurrentUserProfileUseCaseProvider = resolveCurrentUserProfileUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dashboardApiServiceProvider = dashboardApiServiceProvider;
    this.homeDashboardCacheDaoProvider = homeDashboardCacheDaoProvider;
  }

  /**
   * Each call asks all four providers again and constructs a new repository. Whether those
   * dependencies are shared between calls depends on the providers, not on this factory. The
   * argument order must match the DashboardRepositoryImpl constructor.
   */
  @Override
  public DashboardRepositoryImpl get() {
    return newInstance(resolveCurrentUserProfileUseCaseProvider.get(), configRepositoryProvider.get(), dashboardApiServiceProvider.get(), homeDashboardCacheDaoProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory, and each call
   * returns a new one.
   */
  public static DashboardRepositoryImpl_Factory create(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<DashboardApiService> dashboardApiServiceProvider,
      Provider<HomeDashboardCacheDao> homeDashboardCacheDaoProvider) {
    return new DashboardRepositoryImpl_Factory(resolveCurrentUserProfileUseCaseProvider, configRepositoryProvider, dashboardApiServiceProvider, homeDashboardCacheDaoProvider);
  }

  public static DashboardRepositoryImpl newInstance(
      ResolveCurrentUserProfileUseCase resolveCurrentUserProfileUseCase,
      ConfigRepository configRepository, DashboardApiService dashboardApiService,
      HomeDashboardCacheDao homeDashboardCacheDao) {
    return new DashboardRepositoryImpl(resolveCurrentUserProfileUseCase, configRepository, dashboardApiService, homeDashboardCacheDao);
  }
}
