/*
 * One student of a course. Only photoUrl is nullable, so a missing photo stays null while other
 * missing keys become empty strings.
 */
package me.privelix.apps.schoolmanage.features.schedule.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StudentDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("course_id") val courseId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("registration_number") val registrationNumber: String = "",
    @SerializedName("photo_url") val photoUrl: String? = null
)
