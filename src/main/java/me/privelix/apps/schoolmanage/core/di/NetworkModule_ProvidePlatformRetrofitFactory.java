/*
 * Pairs an OkHttpClient with a Gson instance to make the platform Retrofit, through the
 * NetworkModule singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.providePlatformRetrofit; the component calls it directly.
 */
public final class NetworkModule_ProvidePlatformRetrofitFactory {
  private NetworkModule_ProvidePlatformRetrofitFactory() {
  }

  public static Retrofit providePlatformRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // The client passed in carries every request this Retrofit makes; a null result from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlatformRetrofit(okHttpClient, gson));
  }
}
