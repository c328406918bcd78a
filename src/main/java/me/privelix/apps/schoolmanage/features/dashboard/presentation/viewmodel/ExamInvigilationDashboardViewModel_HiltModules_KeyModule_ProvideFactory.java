/*
 * Adapts KeyModule.provide() to Factory of Boolean. create() returns one shared instance because
 * the factory has no state.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import dagger.internal.Factory;

public final class ExamInvigilationDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * This boxes the constant true from provide(), so every call returns an equal Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExamInvigilationDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExamInvigilationDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created by class initialisation the first time create() reads it, and is
   * reused afterward.
   */
  private static final class InstanceHolder {
    static final ExamInvigilationDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExamInvigilationDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
