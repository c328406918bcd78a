/*
 * Builds SyncAttendanceViewModel from four dependencies: an attendance upload use case, use cases
 * for the unsynced and total attendance counts, and a connectivity monitor. create wraps the four
 * providers in a factory. Each get asks every provider for a value in declaration order and
 * forwards the values to newInstance, which calls the constructor. The providers are final and
 * read on every call, so repeated get calls yield separate ViewModels that share only what the
 * bindings themselves share.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetTotalAttendanceCountUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.GetUnsyncedAttendanceCountUseCase;
import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.UploadAttendanceUseCase;

public final class SyncAttendanceViewModel_Factory implements Factory<SyncAttendanceViewModel> {
  private final Provider<UploadAttendanceUseCase> uploadAttendanceUseCaseProvider;

  private final Provider<GetUnsyncedAttendanceCountUseCase> getUnsyncedAttendanceCountUseCaseProvider;

  private final Provider<GetTotalAttendanceCountUseCase> getTotalAttendanceCountUseCaseProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Private, so callers go through create, which passes the providers in the same order in which
   * the fields are assigned.
   */
  private SyncAttendanceViewModel_Factory(
      Provider<UploadAttendanceUseCase> uploadAttendanceUseCaseProvider,
      Provider<GetUnsyncedAttendanceCountUseCase> getUnsyncedAttendanceCountUseCaseProvider,
      Provider<GetTotalAttendanceCountUseCase> getTotalAttendanceCountUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.uploadAttendanceUseCaseProvider = uploadAttendanceUseCaseProvider;
    this.getUnsyncedAttendanceCountUseCaseProvider = getUnsyncedAttendanceCountUseCaseProvider;
    this.getTotalAttendanceCountUseCaseProvider = getTotalAttendanceCountUseCaseProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public SyncAttendanceViewModel get() {
    // If any provider throws, the providers after it are not asked and no ViewModel is built.
    return newInstance(uploadAttendanceUseCaseProvider.get(), getUnsyncedAttendanceCountUseCaseProvider.get(), getTotalAttendanceCountUseCaseProvider.get(), connectivityMonitorProvider.get());
  }

  /**
   * Returns a new factory each time. The KeyModule factories, by contrast, share a single
   * instance.
   */
  public static SyncAttendanceViewModel_Factory create(
      Provider<UploadAttendanceUseCase> uploadAttendanceUseCaseProvider,
      Provider<GetUnsyncedAttendanceCountUseCase> getUnsyncedAttendanceCountUseCaseProvider,
      Provider<GetTotalAttendanceCountUseCase> getTotalAttendanceCountUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new SyncAttendanceViewModel_Factory(uploadAttendanceUseCaseProvider, getUnsyncedAttendanceCountUseCaseProvider, getTotalAttendanceCountUseCaseProvider, connectivityMonitorProvider);
  }

  /**
   * Can be called directly with dependencies that are already built. Nothing is validated before
   * the constructor runs.
   */
  public static SyncAttendanceViewModel newInstance(UploadAttendanceUseCase uploadAttendanceUseCase,
      GetUnsyncedAttendanceCountUseCase getUnsyncedAttendanceCountUseCase,
      GetTotalAttendanceCountUseCase getTotalAttendanceCountUseCase,
      ConnectivityMonitor connectivityMonitor) {
    return new SyncAttendanceViewModel(uploadAttendanceUseCase, getUnsyncedAttendanceCountUseCase, getTotalAttendanceCountUseCase, connectivityMonitor);
  }
}
