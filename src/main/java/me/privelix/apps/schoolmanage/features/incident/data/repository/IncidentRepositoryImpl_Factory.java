/*
 * Builds IncidentRepositoryImpl objects for Dagger from two stored providers, one for the incident
 * DAO and one for the evidence DAO. create only stores the providers. get resolves both of them
 * and passes the results to newInstance, which calls the repository constructor directly;
 * newInstance can also be called on its own when both DAOs are already at hand.
 */
package me.privelix.apps.schoolmanage.features.incident.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao;

public final class IncidentRepositoryImpl_Factory implements Factory<IncidentRepositoryImpl> {
  private final Provider<IncidentDao> incidentDaoProvider;

  private final Provider<IncidentEvidenceDao> incidentEvidenceDaoProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private IncidentRepositoryImpl_Factory(Provider<IncidentDao> incidentDaoProvider,
      Provider<IncidentEvidenceDao> incidentEvidenceDaoProvider) {
    this.incidentDaoProvider = incidentDaoProvider;
    this.incidentEvidenceDaoProvider = incidentEvidenceDaoProvider;
  }

  @Override
  public IncidentRepositoryImpl get() {
    // Each call asks both providers again and builds a new repository. The DAOs are fetched in
    // constructor order: incident first, then evidence.
    return newInstance(incidentDaoProvider.get(), incidentEvidenceDaoProvider.get());
  }

  public static IncidentRepositoryImpl_Factory create(
      Provider<IncidentDao> incidentDaoProvider,
      Provider<IncidentEvidenceDao> incidentEvidenceDaoProvider) {
    return new IncidentRepositoryImpl_Factory(incidentDaoProvider, incidentEvidenceDaoProvider);
  }

  public static IncidentRepositoryImpl newInstance(IncidentDao incidentDao,
      IncidentEvidenceDao incidentEvidenceDao) {
    return new IncidentRepositoryImpl(incidentDao, incidentEvidenceDao);
  }
}
