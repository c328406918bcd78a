/*
 * Supplies GetExamInvigilationDashboardUseCase objects backed by an ExamInvigilationRepository.
 * create() captures the repository provider, get() resolves it on each call, and newInstance runs
 * the constructor. newInstance can also be called directly with a repository already in hand.
 */
package me.privelix.apps.schoolmanage.features.dashboard.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository;

public final class GetExamInvigilationDashboardUseCase_Factory implements Factory<GetExamInvigilationDashboardUseCase> {
  private final Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider;

  private GetExamInvigilationDashboardUseCase_Factory(
      Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider) {
    this.examInvigilationRepositoryProvider = examInvigilationRepositoryProvider;
  }

  /**
   * Each call constructs a new use case. The repository it receives is whatever the provider hands
   * back at that moment.
   */
  @Override
  public GetExamInvigilationDashboardUseCase get() {
    return newInstance(examInvigilationRepositoryProvider.get());
  }

  public static GetExamInvigilationDashboardUseCase_Factory create(
      Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider) {
    return new GetExamInvigilationDashboardUseCase_Factory(examInvigilationRepositoryProvider);
  }

  /**
   * The repository is passed unchanged, with no null check here.
   */
  public static GetExamInvigilationDashboardUseCase newInstance(
      ExamInvigilationRepository examInvigilationRepository) {
    return new GetExamInvigilationDashboardUseCase(examInvigilationRepository);
  }
}
