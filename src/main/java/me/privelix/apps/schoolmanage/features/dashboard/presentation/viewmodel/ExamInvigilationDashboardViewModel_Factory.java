/*
 * Builds ExamInvigilationDashboardViewModel objects from two providers: the exam-invigilation
 * dashboard use case and the ExamInvigilationRepository. The view model therefore receives the
 * repository both directly and, separately, the use case that holds its own repository. create()
 * stores both providers, get() resolves them in constructor order, and newInstance runs the
 * constructor. Whether the two repository references point to the same object depends on how the
 * repository provider is scoped.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.dashboard.domain.repository.ExamInvigilationRepository;
import me.privelix.apps.schoolmanage.features.dashboard.domain.usecase.GetExamInvigilationDashboardUseCase;

public final class ExamInvigilationDashboardViewModel_Factory implements Factory<ExamInvigilationDashboardViewModel> {
  private final Provider<GetExamInvigilationDashboardUseCase> getExamInvigilationDashboardUseCaseProvider;

  private final Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider;

  private ExamInvigilationDashboardViewModel_Factory(
      Provider<GetExamInvigilationDashboardUseCase> getExamInvigilationDashboardUseCaseProvider,
      Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider) {
    this.getExamInvigilationDashboardUseCaseProvider = getExamInvigilationDashboardUseCaseProvider;
    this.examInvigilationRepositoryProvider = examInvigilationRepositoryProvider;
  }

  /**
   * Both providers are resolved on every call and a new view model is constructed each time. The
   * use case comes first and the repository second, matching the constructor.
   */
  @Override
  public ExamInvigilationDashboardViewModel get() {
    return newInstance(getExamInvigilationDashboardUseCaseProvider.get(), examInvigilationRepositoryProvider.get());
  }

  /**
   * This is the only public way to build the factory, because the constructor is private.
   */
  public static ExamInvigilationDashboardViewModel_Factory create(
      Provider<GetExamInvigilationDashboardUseCase> getExamInvigilationDashboardUseCaseProvider,
      Provider<ExamInvigilationRepository> examInvigilationRepositoryProvider) {
    return new ExamInvigilationDashboardViewModel_Factory(getExamInvigilationDashboardUseCaseProvider, examInvigilationRepositoryProvider);
  }

  /**
   * It lets callers build the view model from objects they already hold, bypassing the providers.
   */
  public static ExamInvigilationDashboardViewModel newInstance(
      GetExamInvigilationDashboardUseCase getExamInvigilationDashboardUseCase,
      ExamInvigilationRepository examInvigilationRepository) {
    return new ExamInvigilationDashboardViewModel(getExamInvigilationDashboardUseCase, examInvigilationRepository);
  }
}
