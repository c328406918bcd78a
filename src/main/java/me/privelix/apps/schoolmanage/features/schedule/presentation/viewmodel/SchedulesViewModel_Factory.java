/*
 * Builds SchedulesViewModel from a schedules use case and a course-data download use case. create
 * stores the two providers. Each get reads both providers in turn and passes the results to
 * newInstance. newInstance calls the constructor directly and can also be used without providers.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.DownloadCourseDataUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetSchedulesUseCase;

public final class SchedulesViewModel_Factory implements Factory<SchedulesViewModel> {
  private final Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider;

  private final Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider;

  private SchedulesViewModel_Factory(Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider) {
    this.getSchedulesUseCaseProvider = getSchedulesUseCaseProvider;
    this.downloadCourseDataUseCaseProvider = downloadCourseDataUseCaseProvider;
  }

  @Override
  public SchedulesViewModel get() {
    // Each call produces a new ViewModel. Whether the two use cases are shared across calls is set
    // by their own bindings.
    return newInstance(getSchedulesUseCaseProvider.get(), downloadCourseDataUseCaseProvider.get());
  }

  public static SchedulesViewModel_Factory create(
      Provider<GetSchedulesUseCase> getSchedulesUseCaseProvider,
      Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider) {
    return new SchedulesViewModel_Factory(getSchedulesUseCaseProvider, downloadCourseDataUseCaseProvider);
  }

  public static SchedulesViewModel newInstance(GetSchedulesUseCase getSchedulesUseCase,
      DownloadCourseDataUseCase downloadCourseDataUseCase) {
    // No null checks are made here; the arguments go to the constructor exactly as given.
    return new SchedulesViewModel(getSchedulesUseCase, downloadCourseDataUseCase);
  }
}
