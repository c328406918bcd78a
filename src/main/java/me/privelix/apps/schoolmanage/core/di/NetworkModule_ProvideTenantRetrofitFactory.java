/*
 * Wraps a given OkHttpClient and Gson into the tenant Retrofit, calling the NetworkModule
 * singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideTenantRetrofit; the component calls it directly.
 */
public final class NetworkModule_ProvideTenantRetrofitFactory {
  private NetworkModule_ProvideTenantRetrofitFactory() {
  }

  public static Retrofit provideTenantRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // The OkHttpClient passed in handles every call made through this Retrofit; a null result from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTenantRetrofit(okHttpClient, gson));
  }
}
