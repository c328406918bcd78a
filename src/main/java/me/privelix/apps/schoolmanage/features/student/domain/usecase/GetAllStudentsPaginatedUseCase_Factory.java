/*
 * Supplies GetAllStudentsPaginatedUseCase instances for Dagger, each wrapping a StudentRepository.
 * The factory keeps only a repository provider. get asks that provider for a repository and passes
 * it to newInstance, so every call constructs a separate use case even when the provider returns
 * the same repository.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository;

public final class GetAllStudentsPaginatedUseCase_Factory implements Factory<GetAllStudentsPaginatedUseCase> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private GetAllStudentsPaginatedUseCase_Factory(
      Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GetAllStudentsPaginatedUseCase get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static GetAllStudentsPaginatedUseCase_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GetAllStudentsPaginatedUseCase_Factory(studentRepositoryProvider);
  }

  public static GetAllStudentsPaginatedUseCase newInstance(StudentRepository studentRepository) {
    return new GetAllStudentsPaginatedUseCase(studentRepository);
  }
}
