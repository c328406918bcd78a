/*
 * Supplies GetIncidentDetailsUseCase objects to Dagger. create keeps the repository provider
 * without calling it, and get resolves the provider each time it runs and passes the result to
 * newInstance. newInstance calls the constructor directly and does not check its argument.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository;

public final class GetIncidentDetailsUseCase_Factory implements Factory<GetIncidentDetailsUseCase> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private GetIncidentDetailsUseCase_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public GetIncidentDetailsUseCase get() {
    // Returns a fresh use case per call; this factory caches nothing, so any reuse has to come
    // from the caller.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentDetailsUseCase_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentDetailsUseCase_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentDetailsUseCase newInstance(IncidentRepository incidentRepository) {
    return new GetIncidentDetailsUseCase(incidentRepository);
  }
}
