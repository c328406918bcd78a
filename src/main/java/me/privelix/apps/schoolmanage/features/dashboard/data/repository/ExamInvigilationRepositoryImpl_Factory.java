/*
 * Builds ExamInvigilationRepositoryImpl objects from five providers: the user-profile resolver,
 * the dashboard API service, and the exam-invigilation cache, student and attendance DAOs.
 * create() stores the providers once. Each get() resolves all five and forwards them through
 * newInstance to the repository constructor. newInstance is public and static, so a caller with
 * ready objects can build a repository without any providers.
 */
package me.privelix.apps.schoolmanage.features.dashboard.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao;
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService;
import me.privelix.apps.schoolmanage.features.auth.domain.usecase.ResolveCurrentUserProfileUseCase;

public final class ExamInvigilationRepositoryImpl_Factory implements Factory<ExamInvigilationRepositoryImpl> {
  /**
   * All five providers stay unresolved until get() is called. Storing them here creates none of
   * the DAOs or services.
   */
  private final Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider;

  private final Provider<DashboardApiService> dashboardApiServiceProvider;

  private final Provider<ExamInvigilationCacheDao> examInvigilationCacheDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private ExamInvigilationRepositoryImpl_Factory(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<DashboardApiService> dashboardApiServiceProvider,
      Provider<ExamInvigilationCacheDao> examInvigilationCacheDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<AttendanceDao> attendanceDaoProvider) {
    this.resolveCurrentUserProfileUseCaseProvider = resolveCurrentUserProfileUseCaseProvider;
    this.dashboardApiServiceProvider = dashboardApiServiceProvider;
    this.examInvigilationCacheDaoProvider = examInvigilationCacheDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  /**
   * Every call resolves each provider in constructor order and builds a new repository. Calling it
   * twice yields two repositories, whatever the providers return.
   */
  @Override
  public ExamInvigilationRepositoryImpl get() {
    return newInstance(resolveCurrentUserProfileUseCaseProvider.get(), dashboardApiServiceProvider.get(), examInvigilationCacheDaoProvider.get(), studentDaoProvider.get(), attendanceDaoProvider.get());
  }

  /**
   * This is the sole public entry point, since the constructor is private. Each call returns a new
   * factory wrapping the given providers.
   */
  public static ExamInvigilationRepositoryImpl_Factory create(
      Provider<ResolveCurrentUserProfileUseCase> resolveCurrentUserProfileUseCaseProvider,
      Provider<DashboardApiService> dashboardApiServiceProvider,
      Provider<ExamInvigilationCacheDao> examInvigilationCacheDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<AttendanceDao> attendanceDaoProvider) {
    return new ExamInvigilationRepositoryImpl_Factory(resolveCurrentUserProfileUseCaseProvider, dashboardApiServiceProvider, examInvigilationCacheDaoProvider, studentDaoProvider, attendanceDaoProvider);
  }

  /**
   * Arguments go straight to the constructor with no checks here. Any null handling is left to
   * ExamInvigilationRepositoryImpl.
   */
  public static ExamInvigilationRepositoryImpl newInstance(
      ResolveCurrentUserProfileUseCase resolveCurrentUserProfileUseCase,
      DashboardApiService dashboardApiService,
      ExamInvigilationCacheDao examInvigilationCacheDao, StudentDao studentDao,
      AttendanceDao attendanceDao) {
    return new ExamInvigilationRepositoryImpl(resolveCurrentUserProfileUseCase, dashboardApiService, examInvigilationCacheDao, studentDao, attendanceDao);
  }
}
