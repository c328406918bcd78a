/*
 * Turns Gson JSON trees from the schedule API into DTOs, accepting each payload either at the top
 * level or nested under a data object. Every parser first requires a JSON object. It then probes
 * locations in a fixed order and falls back to an empty result or null. Elements that Gson cannot
 * map are dropped one by one, so one bad entry does not discard the rest.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.CourseDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.CourseListResponseDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.ScheduleDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.StudentDto
import me.privelix.apps.schoolmanage.features.schedule.data.remote.dto.StudentListResponseDto

/**
 * Parses flexible API response shapes into DTOs.
 * Supports both direct fields and { "data": ... } wrapper.
 */

internal fun parseSchedulesResponse(json: JsonElement, gson: Gson): List<ScheduleDto> {
    if (!json.isJsonObject) return emptyList()
    val obj = json.asJsonObject
    val arr = obj.getAsJsonArrayOrNull("schedules")
        ?: obj.getAsJsonObjectOrNull("data")?.getAsJsonArrayOrNull("schedules")
        ?: return emptyList()
    // A malformed schedule entry becomes null and is skipped, so three entries with one bad one
    // yield two DTOs.
    return arr.mapNotNull {
        runCatching { gson.fromJson(it, ScheduleDto::class.java) }.getOrNull()
    }
}

internal fun parseScheduleDetailResponse(json: JsonElement, gson: Gson): ScheduleDto? {
    if (!json.isJsonObject) return null
    val obj = json.asJsonObject
    // Tries the root, then data, then data.schedule; a candidate counts only if it maps and has a
    // non-blank id.
    parseScheduleFrom(gson, obj)?.let { return it }
    val data = obj.getAsJsonObjectOrNull("data") ?: return null
    parseScheduleFrom(gson, data)?.let { return it }
    val schedule = data.getAsJsonObjectOrNull("schedule") ?: return null
    return parseScheduleFrom(gson, schedule)
}

/**
 * The id filter lets parseScheduleDetailResponse move past a wrapper object that maps but carries
 * no id.
 */
private fun parseScheduleFrom(gson: Gson, obj: JsonObject): ScheduleDto? =
    runCatching { gson.fromJson(obj, ScheduleDto::class.java) }.getOrNull()?.takeIf { it.id.isNotBlank() }

internal fun parseCourseListResponse(json: JsonElement, gson: Gson): CourseListResponseDto {
    if (!json.isJsonObject) return CourseListResponseDto()
    val obj = json.asJsonObject
    // A top-level courses array wins even when it is empty; data.courses is consulted only when
    // the root has no array.
    obj.getAsJsonArrayOrNull("courses")?.let { return CourseListResponseDto(coursesFromArray(gson, it)) }
    obj.getAsJsonObjectOrNull("data")?.getAsJsonArrayOrNull("courses")
        ?.let { return CourseListResponseDto(coursesFromArray(gson, it)) }
    return CourseListResponseDto()
}

private fun coursesFromArray(gson: Gson, arr: JsonArray): List<CourseDto> =
    arr.mapNotNull { runCatching { gson.fromJson(it, CourseDto::class.java) }.getOrNull() }

internal fun parseStudentListResponse(json: JsonElement, gson: Gson): StudentListResponseDto {
    if (!json.isJsonObject) return StudentListResponseDto()
    val obj = json.asJsonObject
    obj.getAsJsonArrayOrNull("students")?.let { return StudentListResponseDto(studentsFromArray(gson, it)) }
    obj.getAsJsonObjectOrNull("data")?.getAsJsonArrayOrNull("students")
        ?.let { return StudentListResponseDto(studentsFromArray(gson, it)) }
    return StudentListResponseDto()
}

private fun studentsFromArray(gson: Gson, arr: JsonArray): List<StudentDto> =
    arr.mapNotNull { runCatching { gson.fromJson(it, StudentDto::class.java) }.getOrNull() }

/**
 * Returns null both for a missing key and for a key holding another JSON type, such as a JSON null
 * or a string.
 */
private fun JsonObject.getAsJsonArrayOrNull(name: String): JsonArray? =
    (get(name)?.takeIf { it.isJsonArray })?.asJsonArray

private fun JsonObject.getAsJsonObjectOrNull(name: String): JsonObject? =
    (get(name)?.takeIf { it.isJsonObject })?.asJsonObject
