/*
 * Supplies GetStudentByRegNumberUseCase instances for Dagger from a StudentRepository provider.
 * create stores the provider without calling it, so the repository is requested only when get
 * runs. get then hands the repository to newInstance, which calls the use case constructor, giving
 * one new use case per get call.
 */
package me.privelix.apps.schoolmanage.features.student.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.features.student.domain.repository.StudentRepository;

public final class GetStudentByRegNumberUseCase_Factory implements Factory<GetStudentByRegNumberUseCase> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private GetStudentByRegNumberUseCase_Factory(
      Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GetStudentByRegNumberUseCase get() {
    return newInstance(studentRepositoryProvider.get());
  }

  public static GetStudentByRegNumberUseCase_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GetStudentByRegNumberUseCase_Factory(studentRepositoryProvider);
  }

  public static GetStudentByRegNumberUseCase newInstance(StudentRepository studentRepository) {
    return new GetStudentByRegNumberUseCase(studentRepository);
  }
}
