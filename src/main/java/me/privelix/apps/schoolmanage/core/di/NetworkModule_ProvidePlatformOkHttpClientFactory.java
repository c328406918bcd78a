/*
 * Builds the platform OkHttpClient from a Context and the logging interceptor. Unlike the tenant
 * client, it receives no tenant URL interceptor and no token handling.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger's static entry to NetworkModule.providePlatformOkHttpClient; the component calls it directly.
 */
public final class NetworkModule_ProvidePlatformOkHttpClientFactory {
  private NetworkModule_ProvidePlatformOkHttpClientFactory() {
  }

  public static OkHttpClient providePlatformOkHttpClient(Context context, HttpLoggingInterceptor loggingInterceptor) {
    // Both arguments go straight to NetworkModule in this order; a null client throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlatformOkHttpClient(context, loggingInterceptor));
  }
}
