/*
 * Adds SchedulesViewModel to two Dagger map multibindings under a LazyClassKey built from its
 * class name. BindsModule maps the key to the ViewModel itself, upcast to ViewModel, and KeyModule
 * maps the same key to the constant true.
 */
package me.privelix.apps.schoolmanage.features.schedule.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SchedulesViewModel_HiltModules {
  private SchedulesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SchedulesViewModel.class)
    public abstract ViewModel binds(SchedulesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SchedulesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
