/*
 * Builds a ConnectivityMonitor from an Android Context by calling the AppModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor;

/**
 * Dagger's static entry to AppModule.provideConnectivityMonitor; the component calls it directly.
 */
public final class AppModule_ProvideConnectivityMonitorFactory {
  private AppModule_ProvideConnectivityMonitorFactory() {
  }

  public static ConnectivityMonitor provideConnectivityMonitor(Context context) {
    // A null monitor from the module ends here in a NullPointerException, so classes that inject
    // it never see null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectivityMonitor(context));
  }
}
