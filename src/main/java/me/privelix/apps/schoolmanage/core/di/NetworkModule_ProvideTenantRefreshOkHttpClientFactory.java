/*
 * Builds a tenant OkHttpClient for refresh calls from a Context, the logging interceptor and the
 * tenant base URL interceptor. It takes neither the access token authenticator nor the
 * authorization header interceptor that the main tenant client gets.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.TenantBaseUrlInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger's static entry to NetworkModule.provideTenantRefreshOkHttpClient; the component calls it directly.
 */
public final class NetworkModule_ProvideTenantRefreshOkHttpClientFactory {
  private NetworkModule_ProvideTenantRefreshOkHttpClientFactory() {
  }

  public static OkHttpClient provideTenantRefreshOkHttpClient(Context context, HttpLoggingInterceptor loggingInterceptor, TenantBaseUrlInterceptor tenantBaseUrlInterceptor) {
    // A null result from NetworkModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTenantRefreshOkHttpClient(context, loggingInterceptor, tenantBaseUrlInterceptor));
  }
}
