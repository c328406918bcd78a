package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

public final class IncidentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the key class.
  static IncidentDetailsViewModel keepFieldType;

  /**
   * Fully qualified name of IncidentDetailsViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentDetailsViewModel";
}
