/*
 * Registers SelectInstitutionViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule maps the key to the instance as a ViewModel, and KeyModule maps the same key to
 * true, marking the class as present.
 */
package me.privelix.apps.schoolmanage.features.configuration.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectInstitutionViewModel_HiltModules {
  private SelectInstitutionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectInstitutionViewModel.class)
    public abstract ViewModel binds(SelectInstitutionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectInstitutionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
