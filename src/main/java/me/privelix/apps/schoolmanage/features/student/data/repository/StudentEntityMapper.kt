/*
 * Maps a StudentEntity, together with its optional course and schedule rows, into the three
 * student domain models. Each function copies the entity's own fields, renaming photoUrl to
 * imageUrl. Any extra text is read null-safely from the related rows.
 */
package me.privelix.apps.schoolmanage.features.student.data.repository

import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity
import me.privelix.apps.schoolmanage.features.student.domain.model.Student
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentDetails
import me.privelix.apps.schoolmanage.features.student.domain.model.StudentProfile

/**
 * A null course makes courseCode and courseName null, but courseId still comes from the entity
 * itself. attendancePresent is passed through unchanged, including null.
 */
internal fun StudentEntity.toStudent(
    course: CourseEntity?,
    attendancePresent: Boolean?,
) = Student(
    id               = id,
    name             = name,
    registrationNumber = registrationNumber,
    imageUrl         = photoUrl,
    courseId         = courseId,
    courseCode       = course?.code,
    courseName       = course?.name,
    attendancePresent = attendancePresent,
)

/**
 * year is always set to null here, whatever the course holds, and courseName is null when no
 * course is given.
 */
internal fun StudentEntity.toProfile(
    course: CourseEntity?,
) = StudentProfile(
    id                 = id,
    courseId           = courseId,
    name               = name,
    registrationNumber = registrationNumber,
    imageUrl           = photoUrl,
    courseName         = course?.name,
    year               = null,
)

/**
 * venue comes from the schedule's name and examTime from the course's timeRange. A missing course
 * or schedule nulls only the fields drawn from that row.
 */
internal fun StudentEntity.toDetails(
    course: CourseEntity?,
    schedule: ScheduleEntity?,
) = StudentDetails(
    id                 = id,
    courseId           = courseId,
    name               = name,
    registrationNumber = registrationNumber,
    imageUrl           = photoUrl,
    enrolledCourse     = course?.name,
    courseCode         = course?.code,
    venue              = schedule?.name,
    examTime           = course?.timeRange,
)
