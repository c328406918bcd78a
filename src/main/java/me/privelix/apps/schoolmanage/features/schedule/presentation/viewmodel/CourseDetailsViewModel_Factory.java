/*
 * Builds CourseDetailsViewModel instances for Dagger from six providers: a saved-state handle,
 * three use cases, a connectivity monitor and a Context. The graph calls create once with the
 * providers. Each later get pulls a value from every provider and passes the values to
 * newInstance, which calls the ViewModel constructor directly. newInstance can also be called on
 * its own with ready objects, bypassing the providers. The provider fields are final, so one
 * factory serves any number of get calls with the same sources.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.DownloadCourseDataUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetCourseStudentsUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetScheduleDetailsUseCase;

public final class CourseDetailsViewModel_Factory implements Factory<CourseDetailsViewModel> {
  /**
   * Every provider is queried again on each get, so whether two ViewModels share a dependency is
   * decided by that dependency's own binding scope, not by this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetScheduleDetailsUseCase> getScheduleDetailsUseCaseProvider;

  private final Provider<GetCourseStudentsUseCase> getCourseStudentsUseCaseProvider;

  private final Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create. The parameters are assigned to the fields in
   * the same order they are declared.
   */
  private CourseDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetScheduleDetailsUseCase> getScheduleDetailsUseCaseProvider,
      Provider<GetCourseStudentsUseCase> getCourseStudentsUseCaseProvider,
      Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getScheduleDetailsUseCaseProvider = getScheduleDetailsUseCaseProvider;
    this.getCourseStudentsUseCaseProvider = getCourseStudentsUseCaseProvider;
    this.downloadCourseDataUseCaseProvider = downloadCourseDataUseCaseProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseDetailsViewModel get() {
    // Evaluates the six providers left to right, then hands the results to newInstance in the
    // constructor's parameter order. If a provider throws, the later providers are not asked and
    // no ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), getScheduleDetailsUseCaseProvider.get(), getCourseStudentsUseCaseProvider.get(), downloadCourseDataUseCaseProvider.get(), connectivityMonitorProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the given providers without reading them. Nothing
   * is fetched until get runs.
   */
  public static CourseDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetScheduleDetailsUseCase> getScheduleDetailsUseCaseProvider,
      Provider<GetCourseStudentsUseCase> getCourseStudentsUseCaseProvider,
      Provider<DownloadCourseDataUseCase> downloadCourseDataUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Context> contextProvider) {
    return new CourseDetailsViewModel_Factory(savedStateHandleProvider, getScheduleDetailsUseCaseProvider, getCourseStudentsUseCaseProvider, downloadCourseDataUseCaseProvider, connectivityMonitorProvider, contextProvider);
  }

  /**
   * A plain constructor call with no checks, so a null argument reaches the ViewModel unchanged.
   */
  public static CourseDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetScheduleDetailsUseCase getScheduleDetailsUseCase,
      GetCourseStudentsUseCase getCourseStudentsUseCase,
      DownloadCourseDataUseCase downloadCourseDataUseCase,
      ConnectivityMonitor connectivityMonitor, Context context) {
    return new CourseDetailsViewModel(savedStateHandle, getScheduleDetailsUseCase, getCourseStudentsUseCase, downloadCourseDataUseCase, connectivityMonitor, context);
  }
}
