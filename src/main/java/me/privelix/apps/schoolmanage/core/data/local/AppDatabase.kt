/*
 * Declares the Room database holding all local tables and exposes one DAO accessor per entity
 * group. Room generates the concrete subclass; callers obtain DAOs only from a built instance and
 * never construct them directly. The schema version here is the target that the migrations in this
 * package chain up to, so an existing install on an older version is upgraded step by step before
 * any DAO runs a query.
 */
package me.privelix.apps.schoolmanage.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.PendingSyncDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao
import me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ExamInvigilationCacheEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.HomeDashboardCacheEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.PendingSyncEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity
import me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity

/**
 * Any change to this entity list or to an entity's columns, indices or keys needs a higher version
 * and a matching migration; otherwise Room's schema check fails when an older database is opened.
 * With exportSchema set, Room writes each version's schema to JSON when the build sets a schema
 * location, which keeps a record of what every migration must produce.
 */
@Database(
    entities = [
        VendorConfigEntity::class,
        BrandSettingsEntity::class,
        AuthTokenEntity::class,
        PendingSyncEntity::class,
        HomeDashboardCacheEntity::class,
        ExamInvigilationCacheEntity::class,
        ScheduleEntity::class,
        CourseEntity::class,
        StudentEntity::class,
        AttendanceEntity::class,
        IncidentEntity::class,
        IncidentEvidenceEntity::class,
        UserDetailsCacheEntity::class,
    ],
    version = 8,
    exportSchema = true,
)
/**
 * Each abstract accessor is implemented by Room's generated code, and all DAOs share this one
 * database's connection and transactions.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun vendorConfigDao(): VendorConfigDao
    abstract fun brandSettingsDao(): BrandSettingsDao
    abstract fun authTokenDao(): AuthTokenDao
    abstract fun pendingSyncDao(): PendingSyncDao
    abstract fun homeDashboardCacheDao(): HomeDashboardCacheDao
    abstract fun examInvigilationCacheDao(): ExamInvigilationCacheDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun courseDao(): CourseDao
    abstract fun studentDao(): StudentDao
    abstract fun attendanceDao(): AttendanceDao
    abstract fun incidentDao(): IncidentDao
    abstract fun incidentEvidenceDao(): IncidentEvidenceDao
    abstract fun userDetailsCacheDao(): UserDetailsCacheDao
}
