/*
 * Builds a display profile for the current user from server details, falling back to the stored
 * session's username, and keeps it in a singleton cache. An unlocked check returns the cache at
 * once; otherwise a mutex serialises resolution. Only a profile from server details whose image
 * URL resolved, or was blank, is cached; fallback profiles are resolved again on the next call.
 */
package me.privelix.apps.schoolmanage.features.auth.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.privelix.apps.schoolmanage.core.common.Result
import me.privelix.apps.schoolmanage.core.data.remote.VendorBaseUrlHolder

@Singleton
class ResolveCurrentUserProfileUseCase @Inject constructor(
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getStoredSessionUseCase: GetStoredSessionUseCase,
    private val vendorBaseUrlHolder: VendorBaseUrlHolder
) {
    private val mutex = Mutex()
    @Volatile
    private var cached: CurrentUserProfile? = null

    suspend operator fun invoke(forceRefresh: Boolean = false): CurrentUserProfile {
        cached?.let { if (!forceRefresh) return it }

        return mutex.withLock {
            // Re-check after taking the lock, because another caller may have filled the cache
            // while this one waited.
            cached?.let { if (!forceRefresh) return@withLock it }

            val resolved = resolveProfile()
            if (resolved.second) {
                cached = resolved.first
            }
            resolved.first
        }
    }

    /** Returns the profile and whether it may be cached. */
    private suspend fun resolveProfile(): Pair<CurrentUserProfile, Boolean> {
        val detailsResult = getUserDetailsUseCase()
        // Failures and null data both fall through to the session fallback.
        val details = if (detailsResult is Result.Success) detailsResult.data else null
        if (details != null) {
            val normalizedImageUrl = normalizeImageUrl(details.imageUrl)
            // Example: a raw value of "avatar.png" with no base URL normalises to null, so this
            // profile is not cached.
            val imageNeedsRetry = details.imageUrl.isNotBlank() && normalizedImageUrl == null
            // Blank fields get fallbacks; institution and academic year become null instead.
            val profile = CurrentUserProfile(
                displayName = details.displayName.ifBlank { details.username }.ifBlank { "User" },
                username = details.username.ifBlank { "user" },
                role = details.title.ifBlank { "Invigilator" },
                email = details.email.ifBlank { "No email" },
                imageUrl = normalizedImageUrl,
                institutionName = details.institutionName.ifBlank { null },
                academicYear = details.academicYear.ifBlank { null }
            )
            return profile to !imageNeedsRetry
        }

        val sessionResult = getStoredSessionUseCase()
        val fallbackSession = if (sessionResult is Result.Success) sessionResult.data else null
        // A missing session or a blank username yields "User".
        val fallbackName = fallbackSession?.username.orEmpty().ifBlank { "User" }
        return CurrentUserProfile(
            displayName = fallbackName,
            username = fallbackName,
            role = "Invigilator",
            email = "No email",
            imageUrl = null,
            institutionName = null,
            academicYear = null
        ) to false
    }

    private fun normalizeImageUrl(raw: String?): String? {
        val value = raw?.trim().orEmpty()
        if (value.isBlank()) return null
        if (value.startsWith("http://") || value.startsWith("https://")) return value

        val base = vendorBaseUrlHolder.baseUrl?.trimEnd('/').orEmpty()
        if (base.isBlank()) return null
        val path = if (value.startsWith("/")) value else "/$value"
        return "$base$path"
    }
}
