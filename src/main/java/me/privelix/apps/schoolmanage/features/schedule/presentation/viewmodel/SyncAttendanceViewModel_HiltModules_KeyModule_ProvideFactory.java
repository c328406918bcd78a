/*
 * Delivers KeyModule's constant true as a Dagger Factory. Because the factory holds no state,
 * create returns one shared instance. The nested holder class creates that instance once, when the
 * JVM first initialises the holder.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import dagger.internal.Factory;

public final class SyncAttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SyncAttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncAttendanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SyncAttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncAttendanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
