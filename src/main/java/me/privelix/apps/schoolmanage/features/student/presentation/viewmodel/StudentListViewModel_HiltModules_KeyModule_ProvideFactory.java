/*
 * Adapts KeyModule.provide to Dagger's Factory<Boolean>. create() returns one shared instance
 * because the factory has no state.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import dagger.internal.Factory;

public final class StudentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final StudentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
