/*
 * Builds StudentProfileViewModel objects through Dagger's Factory interface. The factory keeps one
 * provider each for the saved state handle, the profile use case and the attendance-saving use
 * case. Each get() call asks every provider for a value at that moment and hands the three to
 * newInstance. The constructor is private, so create() is the only way to obtain a factory.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.schedule.domain.usecase.SaveAttendanceRecordUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentProfileUseCase;

public final class StudentProfileViewModel_Factory implements Factory<StudentProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider;

  private final Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider;

  private StudentProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider,
      Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getStudentProfileUseCaseProvider = getStudentProfileUseCaseProvider;
    this.saveAttendanceRecordUseCaseProvider = saveAttendanceRecordUseCaseProvider;
  }

  @Override
  public StudentProfileViewModel get() {
    // Providers are queried on every call, not once in the constructor, so dependencies are
    // fetched only when a view model is requested. The argument order must match the view model
    // constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getStudentProfileUseCaseProvider.get(), saveAttendanceRecordUseCaseProvider.get());
  }

  /**
   * Wraps the providers without calling any of them; nothing is resolved until get() runs.
   */
  public static StudentProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider,
      Provider<SaveAttendanceRecordUseCase> saveAttendanceRecordUseCaseProvider) {
    return new StudentProfileViewModel_Factory(savedStateHandleProvider, getStudentProfileUseCaseProvider, saveAttendanceRecordUseCaseProvider);
  }

  /**
   * Static entry point that builds the view model from values already in hand and adds no logic
   * beyond the constructor call.
   */
  public static StudentProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetStudentProfileUseCase getStudentProfileUseCase,
      SaveAttendanceRecordUseCase saveAttendanceRecordUseCase) {
    return new StudentProfileViewModel(savedStateHandle, getStudentProfileUseCase, saveAttendanceRecordUseCase);
  }
}
