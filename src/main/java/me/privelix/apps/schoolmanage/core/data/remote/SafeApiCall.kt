package me.privelix.apps.schoolmanage.core.data.remote

import java.io.IOException
import kotlinx.coroutines.CancellationException
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.remote.error.ApiException
import retrofit2.HttpException

/**
 * Executes [call] and converts throwables into [Result]:
 * - Success on normal return
 * - [Result.Error] with [ApiException] for [HttpException], IO, and other errors
 * - cancellation is rethrown, so a cancelled caller stops instead of going on with an error
 */
suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> {
    return try {
        Result.Success(call())
    } catch (e: HttpException) {
        // string() consumes the one-shot error body, so it is read once here and reused as text.
        val bodyString = e.response()?.errorBody()?.string()
        val userMessage = parseApiErrorUserMessage(bodyString)
        // Unauthorized carries the parsed message, else the raw body, which may be null.
        if (e.code() == 401) {
            Result.Error(ApiException.Unauthorized(userMessage ?: bodyString))
        } else {
            Result.Error(
                ApiException.HttpError(
                    code = e.code(),
                    message = userMessage ?: e.message(),
                    body = bodyString,
                ),
            )
        }
    } catch (e: IOException) {
        Result.Error(ApiException.NetworkError(e))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // An ApiException thrown by call passes through as is rather than being wrapped in
        // Unknown.
        when (e) {
            is ApiException -> Result.Error(e)
            else -> Result.Error(ApiException.Unknown(e))
        }
    }
}
