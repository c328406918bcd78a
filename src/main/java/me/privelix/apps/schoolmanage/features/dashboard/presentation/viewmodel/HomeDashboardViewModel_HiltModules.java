/*
 * Declares two Dagger modules keyed by HomeDashboardViewModel. BindsModule maps the class to the
 * injected view model as a ViewModel, and KeyModule maps the same class to true.
 */
package me.privelix.apps.schoolmanage.features.dashboard.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeDashboardViewModel_HiltModules {
  private HomeDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method has no body, so the binding reuses the view model's own constructor
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeDashboardViewModel.class)
    public abstract ViewModel binds(HomeDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant, so only the presence of the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeDashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
