/*
 * Registers StudentListViewModel, keyed by its class, in two Dagger map multibindings: one entry
 * maps to the view model binding and the other to a boolean marker.
 */
package me.privelix.apps.schoolmanage.features.student.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentListViewModel_HiltModules {
  private StudentListViewModel_HiltModules() {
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
    @LazyClassKey(StudentListViewModel.class)
    public abstract ViewModel binds(StudentListViewModel vm);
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
    @LazyClassKey(StudentListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
