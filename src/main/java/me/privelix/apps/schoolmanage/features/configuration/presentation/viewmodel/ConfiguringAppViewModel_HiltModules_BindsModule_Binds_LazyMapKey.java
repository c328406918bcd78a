/*
 * Records the fully qualified class name behind the lazy map key of the BindsModule entry as a
 * plain string.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

public final class ConfiguringAppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced.
  static ConfiguringAppViewModel keepFieldType;

  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel.ConfiguringAppViewModel";
}
