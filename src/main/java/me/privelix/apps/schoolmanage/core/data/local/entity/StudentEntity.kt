/*
 * Defines the Room table students, where each row links a student to a courseId, photoUrl may be
 * null and registrationNumber defaults to empty.
 */
package me.privelix.apps.schoolmanage.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "students")
data class StudentEntity(
    @PrimaryKey val id: String,
    val courseId: String,
    val name: String,
    val registrationNumber: String = "",
    val photoUrl: String? = null
)
