/*
 * Adds a bearer token, read from the credentials store, to outgoing requests that have no
 * Authorization header. Requests that already carry the header, or for which no token is stored,
 * pass through unchanged.
 */
package me.privelix.apps.schoolmanage.core.data.remote

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Adds `Authorization: Bearer` from [SecureCredentialsStore] when not already set. */
class AuthorizationHeaderInterceptor @Inject constructor(
    private val secureCredentialsStore: SecureCredentialsStore,
    @ApplicationContext private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION_HEADER).isNullOrBlank()) {
            // runBlocking on the IO dispatcher bridges the store read, so this OkHttp thread waits
            // until the token is returned.
            val token = runBlocking(Dispatchers.IO) {
                secureCredentialsStore.getAccessToken()
            }
            if (!token.isNullOrBlank()) {
                val authenticated = request.newBuilder()
                    .header(AUTHORIZATION_HEADER, "Bearer $token")
                    .build()
                return chain.proceed(authenticated)
            }
        }
        return chain.proceed(request)
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
