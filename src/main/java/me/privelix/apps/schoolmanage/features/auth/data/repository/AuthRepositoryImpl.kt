package me.privelix.apps.schoolmanage.features.auth.data.repository

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity
import me.privelix.apps.schoolmanage.features.auth.domain.model.UserDetails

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
 * Returns null when the payload is not a JSON object. With {"data":{"id":7}} the fields come from
 * data, and numbers are read as strings, so userId is "7".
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

    // Key order is priority: a non-blank user_id wins over id, and a blank user_id falls through
    // to the next key.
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

    // Only the four identity fields decide success, so an object holding just a title, school or
    // image still yields null. Email counts here even though it does not qualify a nested object
    // above.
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
 * A missing key, JSON null, array or primitive all give null.
 */
private fun JsonElement?.asJsonObjectOrNull(): JsonObject? =
    if (this != null && isJsonObject) asJsonObject else null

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
 * Absent values are held as empty strings, never null.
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
