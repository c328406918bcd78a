/*
 * Builds StudentDetailsViewModel objects through Dagger's Factory interface. The factory holds one
 * provider per constructor dependency: the saved state handle, the details use case and the
 * attendance-saving use case. Each get() call asks every provider for a value at that moment and
 * hands the three to newInstance. The constructor is private, so create() is the only way to
 * obtain a factory.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.SaveAttendanceRecordUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentDetailsUseCase;

public final class StudentDetailsViewModel_Factory implements Factory<StudentDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider;

  private final Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider;

  private StudentDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider,
      Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getStudentDetailsUseCaseProvider = getStudentDetailsUseCaseProvider;
    this.saveAttendanceRecordUseCaseProvider = saveAttendanceRecordUseCaseProvider;
  }

  @Override
  public StudentDetailsViewModel get() {
    // Providers are queried on every call, not once in the constructor, so dependencies are
    // fetched only when a view model is requested. The argument order must match the view model
    // constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getStudentDetailsUseCaseProvider.get(), saveAttendanceRecordUseCaseProvider.get());
  }

  /**
   * Wraps the providers without calling any of them; nothing is resolved until get() runs.
   */
  public static StudentDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentDetailsUseCase> getStudentDetailsUseCaseProvider,
      Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider) {
    return new StudentDetailsViewModel_Factory(savedStateHandleProvider, getStudentDetailsUseCaseProvider, saveAttendanceRecordUseCaseProvider);
  }

  /**
   * Static entry point that builds the view model from values already in hand and adds no logic
   * beyond the constructor call.
   */
  public static StudentDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetStudentDetailsUseCase getStudentDetailsUseCase,
      SaveAttendanceRecordUseCase saveAttendanceRecordUseCase) {
    return new StudentDetailsViewModel(savedStateHandle, getStudentDetailsUseCase, saveAttendanceRecordUseCase);
  }
}
