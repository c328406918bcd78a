/*
 * Supplies GetStudentDetailsUseCase instances for Dagger. The factory keeps a StudentRepository
 * provider and calls it only inside get. The resulting repository goes through newInstance into
 * the use case constructor, creating a new use case on each get.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository;

public final class GetStudentDetailsUseCase_Factory implements Factory<GetStudentDetailsUseCase> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private GetStudentDetailsUseCase_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GetStudentDetailsUseCase get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static GetStudentDetailsUseCase_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GetStudentDetailsUseCase_Factory(studentRepositoryProvider);
  }

  public static GetStudentDetailsUseCase newInstance(StudentRepository studentRepository) {
    return new GetStudentDetailsUseCase(studentRepository);
  }
}
