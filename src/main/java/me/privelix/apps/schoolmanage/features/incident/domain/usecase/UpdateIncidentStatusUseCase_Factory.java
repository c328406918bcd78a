/*
 * Supplies UpdateIncidentStatusUseCase objects to Dagger from one IncidentRepository provider.
 * create keeps the provider without resolving it. get resolves it on each call and hands the
 * repository to newInstance, which calls the constructor and does no checks of its own.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository;

public final class UpdateIncidentStatusUseCase_Factory implements Factory<UpdateIncidentStatusUseCase> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private UpdateIncidentStatusUseCase_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public UpdateIncidentStatusUseCase get() {
    // Each call yields a new use case; whether the repository is shared depends only on the
    // provider.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static UpdateIncidentStatusUseCase_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new UpdateIncidentStatusUseCase_Factory(incidentRepositoryProvider);
  }

  public static UpdateIncidentStatusUseCase newInstance(IncidentRepository incidentRepository) {
    return new UpdateIncidentStatusUseCase(incidentRepository);
  }
}
