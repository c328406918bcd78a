/*
 * Holds the class-name string used as the lazy key for the Binds map entry, plus a field of the
 * view model type.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

public final class StudentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudentDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentDetailsViewModel";
}
