/*
 * Holds the class-name string used as the lazy key for the KeyModule map entry, plus a field of
 * the view model type.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

public final class StudentProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StudentProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.student.presentation.viewmodel.StudentProfileViewModel";
}
