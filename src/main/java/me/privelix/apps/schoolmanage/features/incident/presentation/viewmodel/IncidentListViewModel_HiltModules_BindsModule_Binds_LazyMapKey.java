package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

public final class IncidentListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the key class.
  static IncidentListViewModel keepFieldType;

  /**
   * Fully qualified name of IncidentListViewModel, used as the lazy map key.
   */
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel.IncidentListViewModel";
}
