/*
 * Records LoginViewModel's fully qualified name for the KeyModule map key; keepFieldType is never
 * assigned here.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel";

  static LoginViewModel keepFieldType;
}
