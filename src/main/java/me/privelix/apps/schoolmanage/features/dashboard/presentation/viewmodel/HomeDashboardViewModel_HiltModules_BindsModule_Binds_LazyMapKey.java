/*
 * Holds the string key for the BindsModule HomeDashboardViewModel entry.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

public final class HomeDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must be the fully qualified class name, or the lazy key will not match the class.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel";

  static HomeDashboardViewModel keepFieldType;
}
