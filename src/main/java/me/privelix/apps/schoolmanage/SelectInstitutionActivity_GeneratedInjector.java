/*
 * Declares the single method a component uses to inject a SelectInstitutionActivity.
 */
package me.privelix.apps.schoolmanage;

public interface SelectInstitutionActivity_GeneratedInjector {
  void injectSelectInstitutionActivity(SelectInstitutionActivity selectInstitutionActivity);
}
