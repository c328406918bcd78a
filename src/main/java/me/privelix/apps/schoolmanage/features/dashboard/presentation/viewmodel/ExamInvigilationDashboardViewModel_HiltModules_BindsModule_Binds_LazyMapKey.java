/*
 * Holds the class name used as the lazy key for the BindsModule entry, so matching can work by
 * string.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

public final class ExamInvigilationDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the view model's fully qualified name, or the key will not match the class.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel.ExamInvigilationDashboardViewModel";

  static ExamInvigilationDashboardViewModel keepFieldType;
}
