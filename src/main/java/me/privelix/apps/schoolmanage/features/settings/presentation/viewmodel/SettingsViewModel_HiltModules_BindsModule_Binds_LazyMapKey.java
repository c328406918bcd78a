/*
 * Holds the fully qualified SettingsViewModel class name, used as the lazy map key for
 * BindsModule's binding.
 */
package me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.settings.presentation.viewmodel.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
