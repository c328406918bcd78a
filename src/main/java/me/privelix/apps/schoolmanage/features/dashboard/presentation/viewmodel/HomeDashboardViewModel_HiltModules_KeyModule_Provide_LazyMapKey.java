/*
 * Holds the string key for the KeyModule HomeDashboardViewModel entry.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

public final class HomeDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the view model's fully qualified name for the key to resolve.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.HomeDashboardViewModel";

  static HomeDashboardViewModel keepFieldType;
}
