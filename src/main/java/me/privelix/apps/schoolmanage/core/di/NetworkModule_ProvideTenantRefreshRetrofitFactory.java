/*
 * Wraps a given OkHttpClient and Gson into the tenant refresh Retrofit, calling the NetworkModule
 * singleton.
 */
package me.privelix.apps.schoolmanage.core.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger's static entry to NetworkModule.provideTenantRefreshRetrofit; the component calls it directly.
 */
public final class NetworkModule_ProvideTenantRefreshRetrofitFactory {
  private NetworkModule_ProvideTenantRefreshRetrofitFactory() {
  }

  public static Retrofit provideTenantRefreshRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // Which client backs this Retrofit depends only on the argument passed in; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTenantRefreshRetrofit(okHttpClient, gson));
  }
}
