/*
 * Builds the app's single Room database and hands its DAOs, the preferences manager and the
 * connectivity monitor to the Hilt singleton graph. Every DAO provider takes the AppDatabase
 * produced by provideAppDatabase, so all DAOs come from one database instance. Building the graph
 * does not open the database file: Room opens it and runs any pending migrations on the first
 * query. The two non-database objects are given the application context rather than an Activity
 * context.
 */
package me.privelix.apps.schoolmanage.core.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import me.privelix.apps.schoolmanage.core.common.PreferencesManager
import me.privelix.apps.schoolmanage.core.connectivity.AndroidConnectivityMonitor
import me.privelix.apps.schoolmanage.core.connectivity.ConnectivityMonitor
import me.privelix.apps.schoolmanage.core.data.local.AppDatabase
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_1_2
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_2_3
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_3_4
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_4_5
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_5_6
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_6_7
import me.privelix.apps.schoolmanage.core.data.local.MIGRATION_7_8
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

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Room runs the registered migrations one after another from the installed schema version
     * upward. For example, a device on version 5 upgrading to 8 gets 5_6, then 6_7, then 7_8. No
     * destructive fallback is set, so raising the AppDatabase version without adding a matching
     * migration here makes Room throw when it opens an older database.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "school_manager_db")
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8
            )
            .build()

    /**
     * Each DAO below comes from the scoped database. A DAO is only usable after provideAppDatabase
     * has succeeded, and it runs inside the same database transactions as the other DAOs.
     */
    @Provides
    @Singleton
    fun providePendingSyncDao(db: AppDatabase): PendingSyncDao = db.pendingSyncDao()

    @Provides
    @Singleton
    fun provideVendorConfigDao(db: AppDatabase): VendorConfigDao = db.vendorConfigDao()

    @Provides
    @Singleton
    fun provideBrandSettingsDao(db: AppDatabase): BrandSettingsDao = db.brandSettingsDao()

    @Provides
    @Singleton
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao = db.authTokenDao()

    @Provides
    @Singleton
    fun provideHomeDashboardCacheDao(db: AppDatabase): HomeDashboardCacheDao =
        db.homeDashboardCacheDao()

    @Provides
    @Singleton
    fun provideExamInvigilationCacheDao(db: AppDatabase): ExamInvigilationCacheDao =
        db.examInvigilationCacheDao()

    @Provides
    @Singleton
    fun provideScheduleDao(db: AppDatabase): ScheduleDao = db.scheduleDao()

    @Provides
    @Singleton
    fun provideCourseDao(db: AppDatabase): CourseDao = db.courseDao()

    @Provides
    @Singleton
    fun provideStudentDao(db: AppDatabase): StudentDao = db.studentDao()

    @Provides
    @Singleton
    fun provideAttendanceDao(db: AppDatabase): AttendanceDao = db.attendanceDao()

    @Provides
    @Singleton
    fun provideIncidentDao(db: AppDatabase): IncidentDao = db.incidentDao()

    @Provides
    @Singleton
    fun provideIncidentEvidenceDao(db: AppDatabase): IncidentEvidenceDao =
        db.incidentEvidenceDao()

    @Provides
    @Singleton
    fun provideUserDetailsCacheDao(db: AppDatabase): UserDetailsCacheDao =
        db.userDetailsCacheDao()

    /**
     * Built directly here with the application context, so one instance serves the whole process.
     */
    @Provides
    @Singleton
    fun providePreferencesManager(
        @ApplicationContext context: Context
    ): PreferencesManager = PreferencesManager(context)

    /**
     * Callers depend only on the ConnectivityMonitor interface. This provider is the single place
     * that picks the Android implementation.
     */
    @Provides
    @Singleton
    fun provideConnectivityMonitor(
        @ApplicationContext context: Context
    ): ConnectivityMonitor = AndroidConnectivityMonitor(context)
}
