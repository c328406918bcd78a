/*
 * Creates a second AuthApiService from a given Retrofit; the Retrofit passed in decides which
 * client and base URL it uses.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideRefreshAuthApiService; the component calls it directly.
 */
public final class NetworkModule_ProvideRefreshAuthApiServiceFactory {
  private NetworkModule_ProvideRefreshAuthApiServiceFactory() {
  }

  public static AuthApiService provideRefreshAuthApiService(Retrofit retrofit) {
    // Kept apart from provideAuthApiService so that one can be backed by a different Retrofit. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRefreshAuthApiService(retrofit));
  }
}
