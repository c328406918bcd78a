/*
 * Dagger factory for the KeyModule map value; get() and provide() both return KeyModule.provide(),
 * which is always true.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

import dagger.internal.Factory;

public final class ConfiguringAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfiguringAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfiguringAppViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared stateless instance is built when create() first touches this holder, and JVM class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ConfiguringAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfiguringAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
