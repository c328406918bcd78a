/*
 * Creates a ConfigApiService from a supplied Retrofit instance by calling the NetworkModule
 * singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideConfigApiService; the component calls it directly.
 */
public final class NetworkModule_ProvideConfigApiServiceFactory {
  private NetworkModule_ProvideConfigApiServiceFactory() {
  }

  public static ConfigApiService provideConfigApiService(Retrofit retrofit) {
    // The service inherits the client and converter of the Retrofit passed in; the module
    // returning null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConfigApiService(retrofit));
  }
}
