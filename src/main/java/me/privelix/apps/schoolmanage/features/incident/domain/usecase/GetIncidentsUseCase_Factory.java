/*
 * Supplies GetIncidentsUseCase objects to Dagger from a single IncidentRepository provider. create
 * stores the provider, get resolves it on each call, and newInstance passes the repository
 * straight to the constructor without any checks.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository;

public final class GetIncidentsUseCase_Factory implements Factory<GetIncidentsUseCase> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private GetIncidentsUseCase_Factory(Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public GetIncidentsUseCase get() {
    // A new use case is built on every call; only the provider decides whether the repository
    // behind it is the same object each time.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentsUseCase_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentsUseCase_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentsUseCase newInstance(IncidentRepository incidentRepository) {
    return new GetIncidentsUseCase(incidentRepository);
  }
}
