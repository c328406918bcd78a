/*
 * Supplies the Boolean value of the KeyModule map entry for IncidentDetailsViewModel. The factory
 * holds no state, so create returns one shared instance kept in a nested holder class. The JVM
 * initialises that holder when create first reads it.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import dagger.internal.Factory;

public final class IncidentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result from provide into a Boolean for the Factory interface.
    return provide();
  }

  public static IncidentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncidentDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IncidentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
