/*
 * Holds the class name used as the lazy key for the KeyModule Boolean entry.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

public final class ExamInvigilationDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must match the fully qualified name of ExamInvigilationDashboardViewModel for the key to
   * resolve.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel";

  static ExamInvigilationDashboardViewModel keepFieldType;
}
