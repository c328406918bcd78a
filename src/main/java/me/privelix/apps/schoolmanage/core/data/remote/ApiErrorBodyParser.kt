/*
 * Extracts one user-facing message from a JSON error body, preferring the first error's issue over
 * the top-level message. Each private helper returns null instead of throwing when a field is
 * missing or has the wrong JSON type, so the main function falls through quietly to the next
 * choice.
 */
package me.privelix.apps.schoolmanage.core.data.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Parses JSON error bodies from this API. Supports:
 * - `{ "errors": [ { "issue": "..." } ], "message": "..." }`
 *   → returns `errors[0].issue` (first entry).
 * - `{ "message": "..." }` without `errors` → returns `message`.
 */
fun parseApiErrorUserMessage(body: String?): String? {
    if (body.isNullOrBlank()) return null
    return try {
        val root = JsonParser.parseString(body.trim())
        if (!root.isJsonObject) return null
        val obj = root.asJsonObject
        val errorsArr = obj.getAsJsonArrayOrNull("errors")
        val firstError = errorsArr?.firstObjectOrNull()
        val issue = firstError?.getStringOrNull("issue")?.takeIf { it.isNotBlank() }
        // A blank issue falls back to message, so {"errors":[{"issue":" "}],"message":"Bad"}
        // yields "Bad".
        if (!issue.isNullOrBlank()) return issue
        obj.getStringOrNull("message")?.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        // Malformed JSON, or a field that is an object when read with asString, ends up here and
        // returns null.
        null
    }
}

private fun JsonObject.getAsJsonArrayOrNull(name: String): JsonArray? {
    val el = get(name) ?: return null
    return if (el.isJsonArray) el.asJsonArray else null
}

private fun JsonArray.firstObjectOrNull(): JsonObject? {
    if (size() == 0) return null
    val el = get(0)
    return if (el.isJsonObject) el.asJsonObject else null
}

private fun JsonObject.getStringOrNull(name: String): String? {
    val el = get(name) ?: return null
    if (el.isJsonNull) return null
    return el.asString.trim()
}
