/*
 * Keeps the SyncAttendanceViewModel fully qualified class name as text, the string form of the
 * BindsModule map key.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

public final class SyncAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.SyncAttendanceViewModel";

  static SyncAttendanceViewModel keepFieldType;
}
