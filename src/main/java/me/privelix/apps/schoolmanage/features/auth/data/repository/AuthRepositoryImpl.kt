/*
 * Handles login, token refresh, logout and current-user lookup by calling the remote API through
 * safeApiCall and saving the results in two places. Token strings, user id, username and expiry go
 * to the secure credentials store, while expiry rows and a profile snapshot go to the two DAOs.
 * login and refreshToken each write the secure store first and then insert an AuthTokenEntity.
 * getUserDetails reads the access token back from that store, so it returns null until a login has
 * saved one. The /auth/me payload is parsed loosely by the private JSON helpers below, and a
 * cached profile is the fallback when the call or the parse fails.
 */
package me.privelix.apps.schoolmanage.features.auth.data.repository

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStore
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao
import me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity
import me.privelix.apps.schoolmanage.core.data.remote.api.AuthApiService
import me.privelix.apps.schoolmanage.core.data.remote.api.LoginRequestDto
import me.privelix.apps.schoolmanage.core.data.remote.api.RefreshRequestDto
import me.privelix.apps.schoolmanage.core.data.remote.safeApiCall
import me.privelix.apps.schoolmanage.features.auth.domain.model.AuthToken
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserDetails
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserSession
import me.privelix.apps.schoolmanage.features.auth.domain.repository.AuthRepository
import timber.log.Timber

/**
 * Copies the cached row field for field into the domain model. The timestamp passed when the row
 * is inserted is not carried over.
 */
private fun UserDetailsCacheEntity.toUserDetails(): UserDetails {
    return UserDetails(
        userId = userId,
        username = username,
        displayName = displayName,
        email = email,
        title = title,
        institutionName = institutionName,
        academicYear = academicYear,
        imageUrl = imageUrl
    )
}

/**
 * Returns null when the payload is not a JSON object, or when none of user id, username, display
 * name or email is found. Otherwise every missing field becomes an empty string. Candidates are
 * tried in the order data, user, profile, root. For {"data":{},"user":{"username":"x"}}, data has
 * no identity field, so user is chosen and username is "x".
 */
private fun parseUserDetails(payload: JsonElement): ParsedUserDetails? {
    val root = payload.asJsonObjectOrNull() ?: return null
    // Use the first nested object that carries some identity field, falling back to the root.
    val source = listOf(
        root.extractObject("data"),
        root.extractObject("user"),
        root.extractObject("profile"),
        root
    ).filterNotNull().firstOrNull { candidate ->
        candidate.stringAny("user_id", "userId", "id").isNotBlank() ||
            candidate.stringAny("username", "user_name").isNotBlank() ||
            candidate.stringAny("display_name", "displayName", "name", "full_name", "fullName").isNotBlank()
    } ?: root

    // Each field takes the first key in its list with a non-blank value. A numeric id such as 7
    // becomes "7" through Gson's asString.
    val userId = source.stringAny("user_id", "userId", "id")
    val username = source.stringAny("username", "user_name")
    val displayName = source.stringAny("display_name", "displayName", "name", "full_name", "fullName")
    val email = source.stringAny("email", "email_address", "emailAddress")
    val title = source.stringAny("title", "role", "position", "designation")
    val institutionName = source.stringAny("institution_name", "institutionName", "school_name", "schoolName", "institution")
    val academicYear = source.stringAny("academic_year", "academicYear", "session", "academic_session", "academicSession")
    val imageUrl = source.stringAny(
        "image_url",
        "imageUrl",
        "avatar",
        "avatar_url",
        "avatarUrl",
        "photo",
        "photo_url",
        "photoUrl",
        "profile_image",
        "profileImage",
        "profile_picture",
        "profilePicture"
    )

    // Title, institution, year or image alone do not count as a user, so {"role":"teacher"} yields
    // null.
    if (userId.isBlank() && username.isBlank() && displayName.isBlank() && email.isBlank()) return null

    return ParsedUserDetails(
        userId = userId,
        username = username,
        displayName = displayName,
        email = email,
        title = title,
        institutionName = institutionName,
        academicYear = academicYear,
        imageUrl = imageUrl
    )
}

/**
 * An absent key, JsonNull, an array or a primitive all give null here.
 */
private fun JsonElement?.asJsonObjectOrNull(): JsonObject? =
    if (this != null && isJsonObject) asJsonObject else null

/**
 * A missing or non-object member gives null, and filterNotNull then drops that candidate.
 */
private fun JsonObject.extractObject(name: String): JsonObject? =
    get(name).asJsonObjectOrNull()

// Returns the first non-blank trimmed primitive value among the given keys, or an empty string.
private fun JsonObject.stringAny(vararg keys: String): String =
    keys.asSequence()
        .mapNotNull { key ->
            get(key)?.takeIf { it.isJsonPrimitive }?.runCatching { asString.trim() }?.getOrNull().orEmpty()
        }
        .firstOrNull { it.isNotBlank() }
        .orEmpty()

/**
 * Intermediate parse result. getUserDetails copies it into both the domain model and the cache
 * entity.
 */
private data class ParsedUserDetails(
    val userId: String,
    val username: String,
    val displayName: String,
    val email: String,
    val title: String,
    val institutionName: String,
    val academicYear: String,
    val imageUrl: String
)

/**
 * Implementation of [AuthRepository] that coordinates between [AuthApiService],
 * [AuthTokenDao], [UserDetailsCacheDao], and [SecureCredentialsStore].
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authApiService: AuthApiService,
    private val authTokenDao: AuthTokenDao,
    private val userDetailsCacheDao: UserDetailsCacheDao,
    private val secureCredentialsStore: SecureCredentialsStore
) : AuthRepository {

    // On success, persists the session before returning it. On failure, returns the API error
    // unchanged and stores nothing.
    override suspend fun login(
        username: String,
        password: String,
        rememberDevice: Boolean
    ): Result<UserSession> {
        Timber.d("AuthRepositoryImpl.login() - calling API for user=%s", username)

        // safeApiCall wraps the request in a Result. The Loading branch is turned into an error,
        // because a single request is expected to end in Success or Error.
        return when (val result = safeApiCall {
            authApiService.login(LoginRequestDto(username, password, rememberDevice))
        }) {
            is Result.Success -> {
                val dto = result.data
                val session = dto.toUserSession()
                Timber.d("AuthRepositoryImpl.login() - success, userId=%s", session.userId)

                // Compute expiry time
                val expiresAt = System.currentTimeMillis() + (dto.expiresIn?.times(1000L) ?: 0L)
                // The refresh expiry is derived, not read from the response. It is 7 days
                // (604,800,000 ms) after the access expiry. For example, expiresIn 3600 gives
                // expiresAt = now + 3,600,000 and refreshExpiresAt = now + 608,400,000. Without
                // expiresIn, expiresAt equals the current time.
                val refreshExpiresAt = if (dto.refreshToken != null) {
                    expiresAt + (7L * 24 * 60 * 60 * 1000) // 7 days
                } else null

                // Save to secure store
                secureCredentialsStore.putAccessToken(dto.accessToken)
                // The refresh token is only written when the response has one.
                dto.refreshToken?.let { secureCredentialsStore.putRefreshToken(it) }
                // User id and username are stored next to the tokens so getStoredSession can
                // rebuild the session without a network call.
                secureCredentialsStore.putUserId(session.userId)
                secureCredentialsStore.putUsername(session.username)
                secureCredentialsStore.putTokenExpiry(expiresAt)

                // Save to local DB
                val tokenEntity = AuthTokenEntity(
                    userId = session.userId,
                    expiresAt = expiresAt,
                    refreshExpiresAt = refreshExpiresAt,
                    updatedAt = System.currentTimeMillis()
                )
                // The table row holds only expiry metadata. The token strings themselves stay in
                // the secure store.
                authTokenDao.insert(tokenEntity)

                Result.Success(session)
            }
            is Result.Error -> {
                Timber.e(result.exception, "AuthRepositoryImpl.login() - API failed for user=%s", username)
                result
            }
            is Result.Loading -> {
                Result.Error(Exception("Unexpected loading state"))
            }
        }
    }

    // Needs a refresh token saved by an earlier login. Without one it fails before any network
    // call is made.
    override suspend fun refreshToken(): Result<AuthToken> {
        Timber.d("AuthRepositoryImpl.refreshToken() - attempting refresh")

        val refreshToken = secureCredentialsStore.getRefreshToken()
        if (refreshToken == null) {
            Timber.w("AuthRepositoryImpl.refreshToken() - no refresh token stored")
            return Result.Error(Exception("No refresh token"))
        }

        return when (val result = safeApiCall {
            authApiService.refreshToken(RefreshRequestDto(refreshToken))
        }) {
            is Result.Success -> {
                val dto = result.data
                // Same expiry calculation as login: a missing expiresIn leaves expiresAt at the
                // current time.
                val expiresAt = System.currentTimeMillis() + (dto.expiresIn?.times(1000L) ?: 0L)

                // Save new tokens to secure store
                secureCredentialsStore.putAccessToken(dto.accessToken)
                // The old refresh token is kept when the response does not rotate it.
                dto.refreshToken?.let { secureCredentialsStore.putRefreshToken(it) }
                secureCredentialsStore.putTokenExpiry(expiresAt)
                // User id and username are overwritten only when the refresh response carries
                // them. Otherwise the values from login remain.
                dto.userId?.let { secureCredentialsStore.putUserId(it) }
                dto.username?.let { secureCredentialsStore.putUsername(it) }

                // Update local DB
                val userId = dto.userId ?: secureCredentialsStore.getUserId() ?: ""
                // After a refresh the row's refreshExpiresAt is null, unlike the 7-day value login
                // writes. userId falls back to the stored id and then to an empty string.
                authTokenDao.insert(
                    AuthTokenEntity(
                        userId = userId,
                        expiresAt = expiresAt,
                        refreshExpiresAt = null,
                        updatedAt = System.currentTimeMillis()
                    )
                )

                Timber.d("AuthRepositoryImpl.refreshToken() - success")
                Result.Success(dto.toAuthToken())
            }
            is Result.Error -> {
                Timber.e(result.exception, "AuthRepositoryImpl.refreshToken() - API failed")
                result
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading state"))
        }
    }

    // Makes no API call. Logging out only clears local state through clearSession.
    override suspend fun logout(): Result<Unit> {
        return clearSession()
    }

    // A missing or blank access token is treated as signed out. The profile cache is wiped and
    // Success(null) is returned, so a cached profile is not served without a token.
    override suspend fun getUserDetails(): Result<UserDetails?> {
        val accessToken = secureCredentialsStore.getAccessToken()
        if (accessToken.isNullOrBlank()) {
            Timber.d("AuthRepositoryImpl.getUserDetails() - no access token, clearing cache")
            userDetailsCacheDao.deleteAll()
            return Result.Success(null)
        }

        // The cache is read before the call so it can act as the fallback in both the
        // parse-failure branch and the API-error branch.
        val cached = userDetailsCacheDao.getCurrent()?.toUserDetails()

        Timber.d("AuthRepositoryImpl.getUserDetails() - fetching from API (cached=%s)", cached != null)

        return when (val result = safeApiCall {
            // The bearer header is built here from the stored token rather than supplied by the
            // API service.
            authApiService.getCurrentUserRaw("Bearer $accessToken")
        }) {
            is Result.Success -> {
                Timber.d("AuthRepositoryImpl.getUserDetails() - API success, saving to cache")
                val freshUserDetails = parseUserDetails(result.data)

                // A parsed payload overwrites the cache, and the fresh value is returned instead
                // of any cached one.
                if (freshUserDetails != null) {
                    val details = UserDetails(
                        freshUserDetails.userId,
                        freshUserDetails.username,
                        freshUserDetails.displayName,
                        freshUserDetails.email,
                        freshUserDetails.title,
                        freshUserDetails.institutionName,
                        freshUserDetails.academicYear,
                        freshUserDetails.imageUrl
                    )
                    userDetailsCacheDao.insert(
                        UserDetailsCacheEntity(
                            freshUserDetails.userId,
                            freshUserDetails.username,
                            freshUserDetails.displayName,
                            freshUserDetails.email,
                            freshUserDetails.title,
                            freshUserDetails.institutionName,
                            freshUserDetails.academicYear,
                            freshUserDetails.imageUrl,
                            System.currentTimeMillis()
                        )
                    )
                    Result.Success(details)
                } else {
                    Timber.w("AuthRepositoryImpl.getUserDetails() - could not parse /auth/me payload")
                    // A successful but unparseable response still falls back to the cached
                    // profile. It becomes an error only when nothing is cached.
                    if (cached != null) {
                        Result.Success(cached)
                    } else {
                        Result.Error(Exception("Unable to parse /auth/me response"))
                    }
                }
            }
            is Result.Error -> {
                Timber.e(result.exception, "AuthRepositoryImpl.getUserDetails() - API failed, using cache if available")
                // A network or server failure is hidden behind a cached profile when one exists.
                // Otherwise the original error is passed through.
                if (cached != null) {
                    Result.Success(cached)
                } else {
                    result
                }
            }
            is Result.Loading -> Result.Error(Exception("Unexpected loading state"))
        }
    }

    // Rebuilds a session from the secure store alone, with no network call and no expiry check.
    // Any exception from the store is returned as Result.Error.
    override suspend fun getStoredSession(): Result<UserSession?> {
        Timber.d("AuthRepositoryImpl.getStoredSession() - reading from secure store")
        return try {
            val token = secureCredentialsStore.getAccessToken()
            val userId = secureCredentialsStore.getUserId()
            val username = secureCredentialsStore.getUsername()

            // Both the access token and the user id are required. A missing username becomes an
            // empty string instead of blocking the session.
            if (token != null && userId != null) {
                Timber.d("AuthRepositoryImpl.getStoredSession() - found session for userId=%s", userId)
                Result.Success(
                    UserSession(
                        userId = userId,
                        username = username ?: "",
                        accessToken = token
                    )
                )
            } else {
                Timber.d("AuthRepositoryImpl.getStoredSession() - no stored session")
                Result.Success(null)
            }
        } catch (e: Exception) {
            Timber.e(e, "AuthRepositoryImpl.getStoredSession() - error reading store")
            Result.Error(e)
        }
    }

    // Not suspending. The answer comes entirely from the secure store, and this method checks
    // neither expiry nor the DB.
    override fun isLoggedIn(): Boolean {
        return secureCredentialsStore.hasStoredCredentials()
    }

    // Clears the secure store, then the token table, then the profile cache. If a step throws, the
    // later steps are skipped and the exception is returned as Result.Error.
    override suspend fun clearSession(): Result<Unit> {
        Timber.d("AuthRepositoryImpl.clearSession() - clearing credentials, tokens and user cache")
        return try {
            secureCredentialsStore.clearAll()
            authTokenDao.deleteAll()
            userDetailsCacheDao.deleteAll()
            Timber.d("AuthRepositoryImpl.clearSession() - success")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "AuthRepositoryImpl.clearSession() - failed")
            Result.Error(e)
        }
    }
}
