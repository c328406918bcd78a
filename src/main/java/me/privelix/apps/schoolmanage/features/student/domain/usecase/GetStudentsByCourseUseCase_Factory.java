/*
 * Supplies GetStudentsByCourseUseCase instances for Dagger from a single StudentRepository
 * provider. get resolves a repository from that provider and delegates to newInstance, which
 * builds the use case. Any exception raised by the provider propagates out of get before a use
 * case exists.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository;

public final class GetStudentsByCourseUseCase_Factory implements Factory<GetStudentsByCourseUseCase> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private GetStudentsByCourseUseCase_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GetStudentsByCourseUseCase get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static GetStudentsByCourseUseCase_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GetStudentsByCourseUseCase_Factory(studentRepositoryProvider);
  }

  public static GetStudentsByCourseUseCase newInstance(StudentRepository studentRepository) {
    return new GetStudentsByCourseUseCase(studentRepository);
  }
}
