package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

public final class IncidentReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class.
  static IncidentReportViewModel keepFieldType;

  /**
   * Fully qualified name of IncidentReportViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentReportViewModel";
}
