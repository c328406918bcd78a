/*
 * Wraps KeyModule.provide() as a Factory of Boolean. create() returns one shared, stateless
 * instance.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import dagger.internal.Factory;

public final class HomeDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * This autoboxes the constant true, so every call yields an equal Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's instance is initialised on first use of create() and reused afterward.
   */
  private static final class InstanceHolder {
    static final HomeDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
