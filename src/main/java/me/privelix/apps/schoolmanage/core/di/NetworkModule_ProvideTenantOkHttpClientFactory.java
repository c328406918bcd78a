/*
 * Assembles the tenant OkHttpClient from a Context, the logging interceptor, the tenant base URL
 * interceptor, the access token authenticator and the authorization header interceptor. Every one
 * is passed unchanged to NetworkModule.
 */
package me.privelix.apps.schoolmanage.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import me.privelix.apps.schoolmanage.core.data.remote.AccessTokenAuthenticator;
import me.privelix.apps.schoolmanage.core.data.remote.AuthorizationHeaderInterceptor;
import me.privelix.apps.schoolmanage.core.data.remote.TenantBaseUrlInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger's static entry to NetworkModule.provideTenantOkHttpClient; the component calls it directly.
 */
public final class NetworkModule_ProvideTenantOkHttpClientFactory {
  private NetworkModule_ProvideTenantOkHttpClientFactory() {
  }

  /**
   * All five dependencies must already exist in the graph before this runs; the argument order
   * matches NetworkModule's method. A null client throws NullPointerException.
   */
  public static OkHttpClient provideTenantOkHttpClient(Context context, HttpLoggingInterceptor loggingInterceptor, TenantBaseUrlInterceptor tenantBaseUrlInterceptor, AccessTokenAuthenticator accessTokenAuthenticator, AuthorizationHeaderInterceptor authorizationHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTenantOkHttpClient(context, loggingInterceptor, tenantBaseUrlInterceptor, accessTokenAuthenticator, authorizationHeaderInterceptor));
  }
}
