/*
 * Holds the same class-name string as the BindsModule key holder, here for the KeyModule map
 * entry.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

public final class CourseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel.CourseDetailsViewModel";

  static CourseDetailsViewModel keepFieldType;
}
