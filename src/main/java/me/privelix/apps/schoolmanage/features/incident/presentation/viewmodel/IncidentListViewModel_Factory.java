/*
 * Supplies IncidentListViewModel objects to Dagger from one GetIncidentsUseCase provider. create
 * stores the provider. get resolves it on each call and passes the use case to newInstance, which
 * calls the view model constructor directly without any checks.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.usecase.GetIncidentsUseCase;

public final class IncidentListViewModel_Factory implements Factory<IncidentListViewModel> {
  private final Provider<GetIncidentsUseCase> getIncidentsUseCaseProvider;

  private IncidentListViewModel_Factory(
      Provider<GetIncidentsUseCase> getIncidentsUseCaseProvider) {
    this.getIncidentsUseCaseProvider = getIncidentsUseCaseProvider;
  }

  @Override
  public IncidentListViewModel get() {
    // Every call builds a separate view model; this factory caches nothing, so reuse must be
    // handled by the caller.
    return newInstance(getIncidentsUseCaseProvider.get());
  }

  public static IncidentListViewModel_Factory create(
      Provider<GetIncidentsUseCase> getIncidentsUseCaseProvider) {
    return new IncidentListViewModel_Factory(getIncidentsUseCaseProvider);
  }

  public static IncidentListViewModel newInstance(GetIncidentsUseCase getIncidentsUseCase) {
    return new IncidentListViewModel(getIncidentsUseCase);
  }
}
