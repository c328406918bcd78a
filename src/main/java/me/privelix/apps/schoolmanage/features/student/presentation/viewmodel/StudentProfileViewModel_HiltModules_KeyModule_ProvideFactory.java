/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. create() hands out one shared instance
 * because the factory has no fields.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import dagger.internal.Factory;

public final class StudentProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization runs that creation exactly once.
   */
  private static final class InstanceHolder {
    static final StudentProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
