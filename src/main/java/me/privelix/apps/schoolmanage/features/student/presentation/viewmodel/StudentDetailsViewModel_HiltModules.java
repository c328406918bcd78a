/*
 * Registers StudentDetailsViewModel, keyed by its class, in two Dagger map multibindings: one
 * entry maps to the view model binding and the other to a boolean marker.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentDetailsViewModel_HiltModules {
  private StudentDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type so it can sit in a map of view models keyed
     * by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StudentDetailsViewModel.class)
    public abstract ViewModel binds(StudentDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StudentDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
