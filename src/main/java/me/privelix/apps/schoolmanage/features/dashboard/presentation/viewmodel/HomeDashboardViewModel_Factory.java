/*
 * Builds HomeDashboardViewModel objects from a single provider of GetDashboardDataUseCase.
 * create() stores the provider, get() resolves it and calls newInstance, and newInstance runs the
 * constructor. newInstance can also be used directly with an existing use case.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetDashboardDataUseCase;

public final class HomeDashboardViewModel_Factory implements Factory<HomeDashboardViewModel> {
  private final Provider<GetDashboardDataUseCase> getDashboardDataUseCaseProvider;

  private HomeDashboardViewModel_Factory(
      Provider<GetDashboardDataUseCase> getDashboardDataUseCaseProvider) {
    this.getDashboardDataUseCaseProvider = getDashboardDataUseCaseProvider;
  }

  /**
   * A new view model is constructed on every call, whatever the provider returns.
   */
  @Override
  public HomeDashboardViewModel get() {
    return newInstance(getDashboardDataUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory, and each call
   * returns a new one.
   */
  public static HomeDashboardViewModel_Factory create(
      Provider<GetDashboardDataUseCase> getDashboardDataUseCaseProvider) {
    return new HomeDashboardViewModel_Factory(getDashboardDataUseCaseProvider);
  }

  public static HomeDashboardViewModel newInstance(
      GetDashboardDataUseCase getDashboardDataUseCase) {
    return new HomeDashboardViewModel(getDashboardDataUseCase);
  }
}
