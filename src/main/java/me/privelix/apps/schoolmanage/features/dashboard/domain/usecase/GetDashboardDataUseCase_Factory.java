/*
 * Supplies GetDashboardDataUseCase objects around a DashboardRepository. create() stores the
 * repository provider, and each get() resolves it and passes the repository through newInstance to
 * the use case constructor.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.DashboardRepository;

public final class GetDashboardDataUseCase_Factory implements Factory<GetDashboardDataUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private GetDashboardDataUseCase_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  /**
   * A new use case object is built on every call, even if the provider returns the same repository
   * each time.
   */
  @Override
  public GetDashboardDataUseCase get() {
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetDashboardDataUseCase_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetDashboardDataUseCase_Factory(dashboardRepositoryProvider);
  }

  public static GetDashboardDataUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetDashboardDataUseCase(dashboardRepository);
  }
}
