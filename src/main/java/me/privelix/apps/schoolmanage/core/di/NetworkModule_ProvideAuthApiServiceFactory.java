/*
 * Creates an AuthApiService from whichever Retrofit instance it is given, through the
 * NetworkModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideAuthApiService; the component calls it directly.
 */
public final class NetworkModule_ProvideAuthApiServiceFactory {
  private NetworkModule_ProvideAuthApiServiceFactory() {
  }

  public static AuthApiService provideAuthApiService(Retrofit retrofit) {
    // The Retrofit argument decides the base URL and client the service uses; a null result from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
