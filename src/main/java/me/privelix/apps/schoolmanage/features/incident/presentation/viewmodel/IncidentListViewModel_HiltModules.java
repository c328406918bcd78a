/*
 * Registers IncidentListViewModel with Hilt through two Dagger modules keyed lazily by the same
 * class. BindsModule puts the instance, typed as ViewModel, into a map. KeyModule puts true into a
 * second map under that key.
 */
package me.privelix.apps.schoolmanage.features.incident.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncidentListViewModel_HiltModules {
  /**
   * Serves only as a container for the nested modules and cannot be instantiated.
   */
  private IncidentListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        IncidentListViewModel.class
    )
    public abstract ViewModel binds(IncidentListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        IncidentListViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
