/*
 * Exposes KeyModule's constant true through the Factory interface. create always returns the
 * single instance held by the nested class, which the JVM creates lazily and only once, since the
 * factory keeps no state.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import dagger.internal.Factory;

public final class SchedulesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SchedulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SchedulesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SchedulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchedulesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
