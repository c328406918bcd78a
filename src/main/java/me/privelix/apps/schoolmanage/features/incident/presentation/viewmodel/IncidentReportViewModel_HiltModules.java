/*
 * Registers IncidentReportViewModel with Hilt through two Dagger modules that both add a map entry
 * keyed lazily by the view model class. BindsModule maps that key to the instance as a ViewModel.
 * KeyModule maps the same key to true.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncidentReportViewModel_HiltModules {
  /**
   * Only holds the nested modules; the private constructor prevents instances.
   */
  private IncidentReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        IncidentReportViewModel.class
    )
    public abstract ViewModel binds(IncidentReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        IncidentReportViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
