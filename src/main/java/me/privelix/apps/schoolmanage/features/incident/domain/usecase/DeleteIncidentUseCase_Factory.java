/*
 * Supplies DeleteIncidentUseCase objects to Dagger by taking an IncidentRepository from the stored
 * provider and handing it to the constructor. create stores the provider and resolves nothing;
 * newInstance skips the provider when a repository is already at hand.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository;

public final class DeleteIncidentUseCase_Factory implements Factory<DeleteIncidentUseCase> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private DeleteIncidentUseCase_Factory(Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public DeleteIncidentUseCase get() {
    // A new use case is built on every call. Whether its repository is shared with other objects
    // depends only on how the provider behaves.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static DeleteIncidentUseCase_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new DeleteIncidentUseCase_Factory(incidentRepositoryProvider);
  }

  public static DeleteIncidentUseCase newInstance(IncidentRepository incidentRepository) {
    return new DeleteIncidentUseCase(incidentRepository);
  }
}
