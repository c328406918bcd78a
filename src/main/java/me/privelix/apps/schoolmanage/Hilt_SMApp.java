/*
 * Gives SMApp its singleton component and injects it. The manager holds a supplier that builds the
 * component from this application's context, generatedComponent() asks the manager for it, and
 * onCreate injects through it before super.onCreate.
 */
package me.privelix.apps.schoolmanage;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SMApp: builds the singleton component on first use and injects the application before
 * its onCreate runs.
 */
public abstract class Hilt_SMApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The builder runs only when the manager asks the supplier, not while the application is being
   * constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSMApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SMApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means SMApp's fields are set once its own call to
    // super.onCreate returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a repeated call from injecting the application twice.
    if (!injected) {
      injected = true;
      ((SMApp_GeneratedInjector) generatedComponent()).injectSMApp(UnsafeCasts.<SMApp>unsafeCast(this));
    }
  }
}
