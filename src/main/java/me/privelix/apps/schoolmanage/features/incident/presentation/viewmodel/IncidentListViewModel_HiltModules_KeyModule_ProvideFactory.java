/*
 * Supplies the Boolean value of the KeyModule map entry for IncidentListViewModel. Since the
 * factory keeps no state, create always returns the single instance held in a nested holder class,
 * which is built the first time create reads it.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import dagger.internal.Factory;

public final class IncidentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive value from provide into a Boolean for the Factory interface.
    return provide();
  }

  public static IncidentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncidentListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IncidentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
