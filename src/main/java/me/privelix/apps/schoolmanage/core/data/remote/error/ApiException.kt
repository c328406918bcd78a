/*
 * Closed set of API failure types, each supplying a fallback message, so a when over them needs no
 * else branch.
 */
package me.privelix.apps.schoolmanage.core.data.remote.error

import java.io.IOException

// Typed exceptions for API failures
sealed class ApiException(override val message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * A null message falls back to the code, e.g. 404 gives "HTTP 404".
     */
    data class HttpError(val code: Int, override val message: String? = null, val body: String? = null) : ApiException(message ?: "HTTP $code")
    class Unauthorized(override val message: String? = null) : ApiException(message ?: "Unauthorized")
    /**
     * Accepts only an IOException as its cause.
     */
    class NetworkError(cause: IOException? = null) : ApiException("Network error", cause)
    class ParseError(cause: Throwable? = null) : ApiException("Parse error", cause)
    class Unknown(cause: Throwable? = null) : ApiException("Unknown error", cause)
}
