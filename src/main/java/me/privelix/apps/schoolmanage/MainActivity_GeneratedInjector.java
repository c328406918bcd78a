/*
 * Declares a single injection method that fills a MainActivity's dependencies.
 */
package me.privelix.apps.schoolmanage;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
