/*
 * Declares two Dagger modules keyed by the ExamInvigilationDashboardViewModel class. BindsModule
 * places the injected view model into a map of ViewModel values. KeyModule places true into a map
 * of Boolean under the same key.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExamInvigilationDashboardViewModel_HiltModules {
  private ExamInvigilationDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExamInvigilationDashboardViewModel.class)
    public abstract ViewModel binds(ExamInvigilationDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * It always returns true, so the entry records only that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExamInvigilationDashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
