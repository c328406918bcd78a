/*
 * Creates a DashboardApiService from a given Retrofit instance through the NetworkModule
 * singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideDashboardApiService; the component calls it directly.
 */
public final class NetworkModule_ProvideDashboardApiServiceFactory {
  private NetworkModule_ProvideDashboardApiServiceFactory() {
  }

  public static DashboardApiService provideDashboardApiService(Retrofit retrofit) {
    // Calls go through the client and converter of the Retrofit passed in; if the module returns
    // null, this throws NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDashboardApiService(retrofit));
  }
}
