/*
 * Builds StudentRepositoryImpl objects for Dagger from four data access objects, for students,
 * courses, schedules and attendance. The factory stores one provider per DAO when it is created
 * and asks them for values only inside get. There the four DAOs are passed to newInstance and then
 * to the repository constructor in that fixed order.
 */
package me.privelix.apps.schoolmanage.features.student.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao;
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao;

public final class StudentRepositoryImpl_Factory implements Factory<StudentRepositoryImpl> {
  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<ScheduleDao> scheduleDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private StudentRepositoryImpl_Factory(Provider<StudentDao> studentDaoProvider,
      Provider<CourseDao> courseDaoProvider, Provider<ScheduleDao> scheduleDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.courseDaoProvider = courseDaoProvider;
    this.scheduleDaoProvider = scheduleDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  @Override
  public StudentRepositoryImpl get() {
    // The constructor takes the student, course, schedule and attendance DAOs by position, so the
    // arguments must stay in this order. Each get call asks all four providers again before
    // building the repository.
    return newInstance(studentDaoProvider.get(), courseDaoProvider.get(), scheduleDaoProvider.get(), attendanceDaoProvider.get());
  }

  public static StudentRepositoryImpl_Factory create(Provider<StudentDao> studentDaoProvider,
      Provider<CourseDao> courseDaoProvider, Provider<ScheduleDao> scheduleDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    return new StudentRepositoryImpl_Factory(studentDaoProvider, courseDaoProvider, scheduleDaoProvider, attendanceDaoProvider);
  }

  /**
   * Builds a repository from DAO instances the caller already holds, with no provider involved.
   */
  public static StudentRepositoryImpl newInstance(StudentDao studentDao, CourseDao courseDao,
      ScheduleDao scheduleDao, AttendanceDao attendanceDao) {
    return new StudentRepositoryImpl(studentDao, courseDao, scheduleDao, attendanceDao);
  }
}
