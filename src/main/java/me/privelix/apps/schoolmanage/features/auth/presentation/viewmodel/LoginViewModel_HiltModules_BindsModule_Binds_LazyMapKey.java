/*
 * Records LoginViewModel's fully qualified name for the BindsModule map key; keepFieldType is
 * never assigned here.
 */
package me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.privelix.apps.schoolmanage.features.auth.presentation.viewmodel.LoginViewModel";

  static LoginViewModel keepFieldType;
}
