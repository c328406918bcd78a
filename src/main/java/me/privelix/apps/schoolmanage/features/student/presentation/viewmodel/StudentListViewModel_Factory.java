/*
 * Builds StudentListViewModel objects through Dagger's Factory interface. The factory keeps
 * providers for the paginated student list use case and the course-code use case. Each get() call
 * asks both providers for a value and passes them to newInstance. Unlike the details and profile
 * factories, this one takes no saved state handle.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetAllStudentsPaginatedUseCase;
import me.privelix.apps.schoolmanage.features.student.domain.usecase.GetStudentCourseCodesUseCase;

public final class StudentListViewModel_Factory implements Factory<StudentListViewModel> {
  private final Provider<GetAllStudentsPaginatedUseCase> getAllStudentsPaginatedUseCaseProvider;

  private final Provider<GetStudentCourseCodesUseCase> getStudentCourseCodesUseCaseProvider;

  private StudentListViewModel_Factory(
      Provider<GetAllStudentsPaginatedUseCase> getAllStudentsPaginatedUseCaseProvider,
      Provider<GetStudentCourseCodesUseCase> getStudentCourseCodesUseCaseProvider) {
    this.getAllStudentsPaginatedUseCaseProvider = getAllStudentsPaginatedUseCaseProvider;
    this.getStudentCourseCodesUseCaseProvider = getStudentCourseCodesUseCaseProvider;
  }

  @Override
  public StudentListViewModel get() {
    // Providers are queried on each call; arguments must stay in the constructor's order, with the
    // paginated use case first.
    return newInstance(getAllStudentsPaginatedUseCaseProvider.get(), getStudentCourseCodesUseCaseProvider.get());
  }

  public static StudentListViewModel_Factory create(
      Provider<GetAllStudentsPaginatedUseCase> getAllStudentsPaginatedUseCaseProvider,
      Provider<GetStudentCourseCodesUseCase> getStudentCourseCodesUseCaseProvider) {
    return new StudentListViewModel_Factory(getAllStudentsPaginatedUseCaseProvider, getStudentCourseCodesUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without going through
   * providers.
   */
  public static StudentListViewModel newInstance(
      GetAllStudentsPaginatedUseCase getAllStudentsPaginatedUseCase,
      GetStudentCourseCodesUseCase getStudentCourseCodesUseCase) {
    return new StudentListViewModel(getAllStudentsPaginatedUseCase, getStudentCourseCodesUseCase);
  }
}
