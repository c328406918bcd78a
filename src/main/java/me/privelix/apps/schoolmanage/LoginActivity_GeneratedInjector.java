/*
 * Declares the one method a component calls to inject a LoginActivity.
 */
package me.privelix.apps.schoolmanage;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
