/*
 * Wires three HTTP stacks: a platform stack for the configuration API, a tenant stack, and a
 * refresh stack. The tenant stack sends requests through the tenant base-URL and authorization
 * interceptors and an access-token authenticator. The refresh stack repeats the tenant setup but
 * drops the authorization interceptor and the authenticator. Each OkHttpClient feeds one Retrofit,
 * and each API service is created from one of those Retrofits, chosen by @Named qualifier. One
 * Gson and one logging interceptor are shared by all three stacks. Calls through the refresh stack
 * never reach AccessTokenAuthenticator.
 */
package me.privelix.apps.schoolmanage.core.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.data.remote.AccessTokenAuthenticator
import me.privelix.apps.schoolmanage.core.data.remote.AuthorizationHeaderInterceptor
import me.privelix.apps.schoolmanage.core.data.remote.TenantBaseUrlInterceptor
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService
import me.privelix.apps.schoolmanage.core.data.remote.api.ConfigApiService
import me.privelix.apps.schoolmanage.core.data.remote.api.DashboardApiService
import me.privelix.apps.schoolmanage.features.schedule.data.remote.api.ScheduleApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * A provider and its consumers must spell a qualifier string identically, or Dagger reports a
     * missing binding at compile time. The client qualifiers "platform", "tenant" and
     * "tenant_refresh" are written as literals at each use, so their spellings must be kept in
     * step by hand.
     */
    const val BASE_URL_NAMED = "base_url"

    /** Platform endpoint used by the configuration API (system property `schoolmanage.platform.base_url` overrides it). */
    private const val PLATFORM_BASE_URL = "https://platform.example/api/"

    /**
     * Reaches the graph only through provideFallbackBaseUrl; none of the Retrofits in this module
     * reads it.
     */
    private const val TENANT_FALLBACK_BASE_URL = "https://tenant-fallback.example/"

    const val PLATFORM_RETROFIT_NAMED = "platform_retrofit"
    const val TENANT_RETROFIT_NAMED = "tenant_retrofit"

    const val TENANT_REFRESH_RETROFIT_NAMED = "tenant_refresh_retrofit"

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, so headers and bodies stay out of
            // the log. Raising this to HEADERS or BODY would write header values, including any
            // Authorization header, to the log.
            level = HttpLoggingInterceptor.Level.BASIC
        }

    @Provides
    @Singleton
    @Named("platform")
    fun providePlatformOkHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * Application interceptors run in the order they are added: the base-URL interceptor first,
     * then the authorization interceptor, then logging. The log therefore shows each request after
     * both have changed it. OkHttp consults the authenticator only when a response comes back 401.
     * Each read may wait up to 5 minutes before timing out, against 30 seconds on the platform
     * client.
     */
    @Provides
    @Singleton
    @Named("tenant")
    fun provideTenantOkHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        tenantBaseUrlInterceptor: TenantBaseUrlInterceptor,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        authorizationHeaderInterceptor: AuthorizationHeaderInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(tenantBaseUrlInterceptor)
            .addInterceptor(authorizationHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .authenticator(accessTokenAuthenticator)
            .build()

    /** Same tenant base URL and logging as the tenant client, without the access-token authenticator. */
    @Provides
    @Singleton
    @Named("tenant_refresh")
    fun provideTenantRefreshOkHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        tenantBaseUrlInterceptor: TenantBaseUrlInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(tenantBaseUrlInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    @Singleton
    @Named(BASE_URL_NAMED)
    fun provideFallbackBaseUrl(): String = TENANT_FALLBACK_BASE_URL

    /**
     * The system property is read once, when this singleton is first built, so setting it later in
     * the same process has no effect. Retrofit requires a base URL that ends in '/', so an
     * override ending in "/api" with no trailing slash throws when the builder runs.
     */
    @Provides
    @Singleton
    @Named(PLATFORM_RETROFIT_NAMED)
    fun providePlatformRetrofit(
        @Named("platform") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("schoolmanage.platform.base_url", PLATFORM_BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Both tenant Retrofits use the same placeholder base URL owned by TenantBaseUrlInterceptor,
     * the interceptor their clients run first on each request.
     */
    @Provides
    @Singleton
    @Named(TENANT_RETROFIT_NAMED)
    fun provideTenantRetrofit(
        @Named("tenant") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(TenantBaseUrlInterceptor.PLACEHOLDER_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Provides
    @Singleton
    @Named(TENANT_REFRESH_RETROFIT_NAMED)
    fun provideTenantRefreshRetrofit(
        @Named("tenant_refresh") okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(TenantBaseUrlInterceptor.PLACEHOLDER_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Only the configuration API uses the platform Retrofit; every other service below is created
     * from a tenant Retrofit.
     */
    @Provides
    @Singleton
    fun provideConfigApiService(
        @Named(PLATFORM_RETROFIT_NAMED) retrofit: Retrofit
    ): ConfigApiService = retrofit.create(ConfigApiService::class.java)

    @Provides
    @Singleton
    fun provideAuthApiService(
        @Named(TENANT_RETROFIT_NAMED) retrofit: Retrofit
    ): AuthApiService = retrofit.create(AuthApiService::class.java)

    /**
     * Two AuthApiService bindings exist. The unqualified one uses the authenticated tenant client.
     * This one, requested with AccessTokenAuthenticator's qualifier, uses the refresh client. Its
     * calls therefore get no header from the authorization interceptor, and a 401 goes back to the
     * caller instead of starting another authenticator round.
     */
    @Provides
    @Named(AccessTokenAuthenticator.REFRESH_AUTH_API_NAMED)
    @Singleton
    fun provideRefreshAuthApiService(
        @Named(TENANT_REFRESH_RETROFIT_NAMED) retrofit: Retrofit
    ): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideDashboardApiService(
        @Named(TENANT_RETROFIT_NAMED) retrofit: Retrofit
    ): DashboardApiService = retrofit.create(DashboardApiService::class.java)

    @Provides
    @Singleton
    fun provideScheduleApiService(
        @Named(TENANT_RETROFIT_NAMED) retrofit: Retrofit
    ): ScheduleApiService = retrofit.create(ScheduleApiService::class.java)
}
