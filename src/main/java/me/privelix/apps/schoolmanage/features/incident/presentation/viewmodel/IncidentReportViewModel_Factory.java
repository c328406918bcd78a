/*
 * Assembles IncidentReportViewModel for Dagger from three providers: the SavedStateHandle, a use
 * case that loads a student's details and a use case that saves an incident. create stores the
 * providers without resolving them. get resolves all three and passes them to newInstance, which
 * calls the constructor directly. The argument order must match across get, newInstance and the
 * constructor.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.incident.domain.usecase.SaveIncidentUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentDetailsUseCase;

public final class IncidentReportViewModel_Factory implements Factory<IncidentReportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider;

  private final Provider<SaveIncidentUseCase> saveIncidentUseCaseProvider;

  private IncidentReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider,
      Provider<SaveIncidentUseCase> saveIncidentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getStudentDetailsUseCaseProvider = getStudentDetailsUseCaseProvider;
    this.saveIncidentUseCaseProvider = saveIncidentUseCaseProvider;
  }

  @Override
  public IncidentReportViewModel get() {
    // Resolves the three providers in constructor order on every call and returns a new view model
    // each time; nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), getStudentDetailsUseCaseProvider.get(), saveIncidentUseCaseProvider.get());
  }

  public static IncidentReportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider,
      Provider<SaveIncidentUseCase> saveIncidentUseCaseProvider) {
    // Only keeps the providers, so no dependency is requested before get runs.
    return new IncidentReportViewModel_Factory(savedStateHandleProvider, getStudentDetailsUseCaseProvider, saveIncidentUseCaseProvider);
  }

  /**
   * Performs no checks of its own; any value passed in, including null, goes straight to the
   * constructor.
   */
  public static IncidentReportViewModel newInstance(SavedStateHandle savedStateHandle,
      GetStudentDetailsUseCase getStudentDetailsUseCase,
      SaveIncidentUseCase saveIncidentUseCase) {
    return new IncidentReportViewModel(savedStateHandle, getStudentDetailsUseCase, saveIncidentUseCase);
  }
}
