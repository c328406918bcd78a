/*
 * Dagger factory for the KeyModule map value; get() and provide() both return KeyModule.provide(),
 * which is always true.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

import dagger.internal.Factory;

public final class SelectInstitutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectInstitutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectInstitutionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared stateless instance is built when create() first touches this holder, and JVM class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SelectInstitutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectInstitutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
