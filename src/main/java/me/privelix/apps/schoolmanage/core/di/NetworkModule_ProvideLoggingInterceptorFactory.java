/*
 * Builds the HttpLoggingInterceptor that both OkHttpClient factories take as an argument.
 */
package me.privelix.apps.schoolmanage.core.di;

import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger's static entry to NetworkModule.provideLoggingInterceptor; the component calls it directly.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory {
  private NetworkModule_ProvideLoggingInterceptorFactory() {
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // It needs no inputs; a null result from NetworkModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }
}
