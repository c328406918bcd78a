/*
 * Supplies SaveIncidentUseCase objects to Dagger. The stored IncidentRepository provider is read
 * only when get runs. Its result goes through newInstance to the constructor, and newInstance can
 * also be called directly with a repository already in hand.
 */
package me.privelix.apps.schoolmanage.features.incident.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.repository.IncidentRepository;

public final class SaveIncidentUseCase_Factory implements Factory<SaveIncidentUseCase> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private SaveIncidentUseCase_Factory(Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public SaveIncidentUseCase get() {
    // Nothing is cached, so each call resolves the provider and creates a separate use case.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static SaveIncidentUseCase_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new SaveIncidentUseCase_Factory(incidentRepositoryProvider);
  }

  public static SaveIncidentUseCase newInstance(IncidentRepository incidentRepository) {
    return new SaveIncidentUseCase(incidentRepository);
  }
}
