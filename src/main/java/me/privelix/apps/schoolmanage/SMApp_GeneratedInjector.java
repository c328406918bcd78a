/*
 * Declares the single method a component uses to inject SMApp.
 */
package me.privelix.apps.schoolmanage;

public interface SMApp_GeneratedInjector {
  void injectSMApp(SMApp sMApp);
}
