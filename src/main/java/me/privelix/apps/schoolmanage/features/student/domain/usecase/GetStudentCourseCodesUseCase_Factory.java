/*
 * Supplies GetStudentCourseCodesUseCase instances for Dagger. The factory holds a
 * StudentRepository provider, and each get call resolves one repository from it and passes it to
 * newInstance to construct the use case.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository;

public final class GetStudentCourseCodesUseCase_Factory implements Factory<GetStudentCourseCodesUseCase> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private GetStudentCourseCodesUseCase_Factory(
      Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GetStudentCourseCodesUseCase get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static GetStudentCourseCodesUseCase_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GetStudentCourseCodesUseCase_Factory(studentRepositoryProvider);
  }

  /**
   * Needs no provider, so a caller that already has a repository instance can construct the use
   * case directly.
   */
  public static GetStudentCourseCodesUseCase newInstance(StudentRepository studentRepository) {
    return new GetStudentCourseCodesUseCase(studentRepository);
  }
}
