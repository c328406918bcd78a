/*
 * Active exam entry bound from snake_case JSON. Every field is a String defaulting to empty, and
 * times stay unparsed.
 */
package me.privelix.apps.schoolmanage.core.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ActiveExamDto(
    @SerializedName("name") val name: String = "",
    @SerializedName("course_code") val courseCode: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("remaining_time") val remainingTime: String = ""
)
