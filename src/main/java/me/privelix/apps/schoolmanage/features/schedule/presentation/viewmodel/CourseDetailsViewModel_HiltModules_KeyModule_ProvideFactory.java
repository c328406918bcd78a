/*
 * Supplies KeyModule's constant true to Dagger as a Factory. The factory has no state, so create
 * returns one shared instance. That instance lives in a nested holder class, which the JVM
 * initialises once, on first access.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import dagger.internal.Factory;

public final class CourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
