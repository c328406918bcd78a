/*
 * Defines the SQLite schema behind AppDatabase and hands out one DAO implementation per DAO type.
 * Room drives the open delegate: for a new database createAllTables builds thirteen app tables
 * plus room_master_table, and on every open onOpen turns on foreign-key enforcement before the
 * invalidation tracker attaches to the connection. After a migration, onValidateSchema compares
 * each table's expected columns, foreign keys and indices with what is on disk, and it stops at
 * the first mismatch. The same thirteen table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change has to be
 * made the same way in each of them.
 */
package me.privelix.apps.schoolmanage.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.AttendanceDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao
import me.privelix.apps.schoolmanage.core.data.local.dao.AuthTokenDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao
import me.privelix.apps.schoolmanage.core.data.local.dao.BrandSettingsDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao
import me.privelix.apps.schoolmanage.core.data.local.dao.CourseDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ExamInvigilationCacheDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.HomeDashboardCacheDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao
import me.privelix.apps.schoolmanage.core.data.local.dao.IncidentEvidenceDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.PendingSyncDao
import me.privelix.apps.schoolmanage.core.data.local.dao.PendingSyncDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao
import me.privelix.apps.schoolmanage.core.data.local.dao.ScheduleDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao
import me.privelix.apps.schoolmanage.core.data.local.dao.StudentDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao
import me.privelix.apps.schoolmanage.core.data.local.dao.UserDetailsCacheDao_Impl
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao
import me.privelix.apps.schoolmanage.core.data.local.dao.VendorConfigDao_Impl

/**
 * Concrete Room database. Each DAO accessor returns a single instance that is built lazily and
 * bound to this database. The overrides below give the base class the schema, change tracking,
 * table clearing and type-converter requirements it needs.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ABSTRACT_SUPERTYPE_CONSTRUCTOR_CODE")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to pendingSyncDao(). Kotlin's default lazy is synchronized, so two
   * threads making that first call at the same moment still share one instance. The same pattern
   * holds for every DAO field below, and none of them is created until its accessor is called.
   */
  private val _pendingSyncDao: Lazy<PendingSyncDao> = lazy {
    PendingSyncDao_Impl(this)
  }

  private val _vendorConfigDao: Lazy<VendorConfigDao> = lazy {
    VendorConfigDao_Impl(this)
  }

  private val _brandSettingsDao: Lazy<BrandSettingsDao> = lazy {
    BrandSettingsDao_Impl(this)
  }

  private val _authTokenDao: Lazy<AuthTokenDao> = lazy {
    AuthTokenDao_Impl(this)
  }

  private val _homeDashboardCacheDao: Lazy<HomeDashboardCacheDao> = lazy {
    HomeDashboardCacheDao_Impl(this)
  }

  private val _examInvigilationCacheDao: Lazy<ExamInvigilationCacheDao> = lazy {
    ExamInvigilationCacheDao_Impl(this)
  }

  private val _scheduleDao: Lazy<ScheduleDao> = lazy {
    ScheduleDao_Impl(this)
  }

  private val _courseDao: Lazy<CourseDao> = lazy {
    CourseDao_Impl(this)
  }

  private val _studentDao: Lazy<StudentDao> = lazy {
    StudentDao_Impl(this)
  }

  private val _attendanceDao: Lazy<AttendanceDao> = lazy {
    AttendanceDao_Impl(this)
  }

  private val _incidentDao: Lazy<IncidentDao> = lazy {
    IncidentDao_Impl(this)
  }

  private val _incidentEvidenceDao: Lazy<IncidentEvidenceDao> = lazy {
    IncidentEvidenceDao_Impl(this)
  }

  private val _userDetailsCacheDao: Lazy<UserDetailsCacheDao> = lazy {
    UserDetailsCacheDao_Impl(this)
  }

  /**
   * Room uses this delegate when it opens the file. It calls createAllTables only for a new
   * database, runs onPreMigrate and onPostMigrate around an upgrade, checks the result with
   * onValidateSchema, and calls onOpen once the connection is usable.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 8 is the schema version this delegate describes. The first hash is also stored in
    // room_master_table by createAllTables. On open, Room compares the stored hash with these two
    // values to catch a schema that changed without a version change, so these strings must not be
    // edited by hand.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8, "6ca35eeee4f0f4923044b3ad41955fc3", "92f4fd1de444807a54b9e40967e28a20") {
      // Every statement uses IF NOT EXISTS, so a table that is already present is left as it is
      // instead of raising an error. Parent tables (schedule, course, incident) are created before
      // the tables whose foreign keys reference them.
      public override fun createAllTables(connection: SQLiteConnection) {
        // With AUTOINCREMENT, SQLite always issues an id larger than any id ever used in this
        // table, so ids freed by deleted rows are not reused. payload is the only nullable column,
        // so type and createdAt must always be supplied.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT, `createdAt` INTEGER NOT NULL)")
        // One row per institutionId, a text primary key. Inserting a second row with the same
        // institutionId conflicts with that key unless the DAO's insert strategy replaces it.
        // Every URL, colour and key column here may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vendor_config` (`institutionId` TEXT NOT NULL, `institutionName` TEXT NOT NULL, `baseUrl` TEXT, `apiKeyEncrypted` TEXT, `brandPrimaryColorHex` TEXT, `brandSecondaryColorHex` TEXT, `logoUrl` TEXT, `featuredImageUrl` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`institutionId`))")
        // Keyed by its own text id. institutionId is a plain nullable column with no foreign key
        // to vendor_config, so the database does not keep these two tables consistent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `brand_settings` (`id` TEXT NOT NULL, `primaryColorHex` TEXT, `secondaryColorHex` TEXT, `institutionId` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds only the userId key and timing columns. expiresAt and updatedAt are required,
        // while refreshExpiresAt may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `auth_token` (`userId` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `refreshExpiresAt` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // All four columns are NOT NULL, so every write must supply both counts and updatedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `home_dashboard_cache` (`id` TEXT NOT NULL, `activeExamsCount` INTEGER NOT NULL, `staffOnlineCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The activeExam* columns may all be null, but the attendance counters,
        // pendingSyncRecords, the two flag columns and updatedAt are NOT NULL integers and must
        // always be written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `exam_invigilation_cache` (`id` TEXT NOT NULL, `venueDisplayText` TEXT NOT NULL, `examDate` TEXT NOT NULL, `activeExamName` TEXT, `activeExamCourseCode` TEXT, `activeExamStatus` TEXT, `activeExamStartTime` TEXT, `activeExamRemainingTime` TEXT, `attendancePresent` INTEGER NOT NULL, `attendanceTotal` INTEGER NOT NULL, `attendancePendingVerification` INTEGER NOT NULL, `pendingSyncRecords` INTEGER NOT NULL, `hasNotifications` INTEGER NOT NULL, `isSystemOnline` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Root of the cascade chain schedule → course → schedule_student, which is enforced once
        // onOpen has turned foreign keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `date` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Deleting a schedule deletes its courses. Inserting a course whose scheduleId has no
        // schedule row fails the foreign-key check. Because of ON UPDATE NO ACTION, changing the
        // id of a schedule that courses still reference fails instead of propagating the change.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `course` (`id` TEXT NOT NULL, `scheduleId` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `timeRange` TEXT NOT NULL, `studentCount` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`scheduleId`) REFERENCES `schedule`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign-key columns on its own. This index lets the cascade from
        // schedule, and lookups by scheduleId, find child rows without scanning the whole course
        // table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_course_scheduleId` ON `course` (`scheduleId`)")
        // Second step of the cascade: deleting a course removes its students. For example,
        // deleting one schedule with 3 courses of 40 students each removes 3 course rows and then
        // 120 schedule_student rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_student` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `name` TEXT NOT NULL, `registrationNumber` TEXT NOT NULL, `photoUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`courseId`) REFERENCES `course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_student_courseId` ON `schedule_student` (`courseId`)")
        // No foreign keys here. studentId and courseId are not checked against schedule_student or
        // course, and the cascade never reaches this table, so deleting a schedule leaves its
        // attendance records in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attendance_record` (`id` TEXT NOT NULL, `studentId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `present` INTEGER NOT NULL, `recordedAt` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Three separate single-column indexes on studentId, courseId and synced. None is unique,
        // so many records may share a student, a course or a synced value.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attendance_record_studentId` ON `attendance_record` (`studentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attendance_record_courseId` ON `attendance_record` (`courseId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attendance_record_synced` ON `attendance_record` (`synced`)")
        // Stores copies of the student's name, registration number and image URL and the course
        // code, with no foreign keys, so incidents survive the deletion of schedule data.
        // studentImageUrl is NOT NULL while schedule_student.photoUrl is nullable, so code that
        // copies a student's photo here must supply a non-null value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incident` (`id` TEXT NOT NULL, `studentId` TEXT NOT NULL, `studentName` TEXT NOT NULL, `studentRegistrationNumber` TEXT NOT NULL, `studentImageUrl` TEXT NOT NULL, `courseId` TEXT, `courseCode` TEXT, `description` TEXT NOT NULL, `incidentType` TEXT NOT NULL, `severity` TEXT NOT NULL, `status` TEXT NOT NULL, `recordedAtMillis` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `venue` TEXT NOT NULL, `seat` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_studentId` ON `incident` (`studentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_courseId` ON `incident` (`courseId`)")
        // Lets queries that order or filter by recordedAtMillis use the index instead of sorting
        // the whole table. Like the other indexes on this table, it is non-unique.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_recordedAtMillis` ON `incident` (`recordedAtMillis`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_synced` ON `incident` (`synced`)")
        // Deleting an incident cascades to its evidence rows. Only the rows are removed; the
        // database does nothing to whatever localUri points at. An evidence row whose incidentId
        // has no incident row is rejected.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incident_evidence` (`id` TEXT NOT NULL, `incidentId` TEXT NOT NULL, `kind` TEXT NOT NULL, `localUri` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`incidentId`) REFERENCES `incident`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incident_evidence_incidentId` ON `incident_evidence` (`incidentId`)")
        // Keyed by userId, and every column is NOT NULL, so a cached entry must carry all eight
        // text fields and cachedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_details_cache` (`userId` TEXT NOT NULL, `username` TEXT NOT NULL, `displayName` TEXT NOT NULL, `email` TEXT NOT NULL, `title` TEXT NOT NULL, `institutionName` TEXT NOT NULL, `academicYear` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // Room's own bookkeeping table. It is absent from dropAllTables, clearAllTables and the
        // invalidation tracker, so the stored hash outlives those operations.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so running this again
        // overwrites the stored hash instead of adding a row. The value is the same first hash
        // passed to the delegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ca35eeee4f0f4923044b3ad41955fc3')")
      }

      // Used when Room rebuilds the schema destructively. It drops the thirteen app tables but not
      // room_master_table, and createAllTables then recreates everything.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `pending_sync`")
        connection.execSQL("DROP TABLE IF EXISTS `vendor_config`")
        connection.execSQL("DROP TABLE IF EXISTS `brand_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `auth_token`")
        connection.execSQL("DROP TABLE IF EXISTS `home_dashboard_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `exam_invigilation_cache`")
        // If foreign keys are enabled on this connection, SQLite runs an implicit DELETE before
        // dropping a table. Dropping schedule therefore cascades through course and
        // schedule_student before those tables are dropped themselves.
        connection.execSQL("DROP TABLE IF EXISTS `schedule`")
        connection.execSQL("DROP TABLE IF EXISTS `course`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule_student`")
        connection.execSQL("DROP TABLE IF EXISTS `attendance_record`")
        connection.execSQL("DROP TABLE IF EXISTS `incident`")
        connection.execSQL("DROP TABLE IF EXISTS `incident_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `user_details_cache`")
      }

      // Nothing runs after first creation, so a new database starts with every table empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers Room may have installed, so migration
        // statements run without those triggers firing.
        dropFtsSyncTriggers(connection)
      }

      // No extra work after a migration; the schema check happens separately in onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table in a fixed order, reads the live table, and
      // returns on the first difference. A true result therefore means all thirteen tables
      // matched.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments: name, declared type, not-null flag, primary-key position (1 for the
        // first key column, 0 for a column outside the key), expected default (null means no
        // DEFAULT), and origin.
        val _columnsPendingSync: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The only INTEGER primary key in the schema. Its not-null flag matches the explicit NOT
        // NULL in the CREATE statement.
        _columnsPendingSync.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSync.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSync.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSync.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets state that pending_sync has no foreign keys or indices, which matches its
        // CREATE statement.
        val _foreignKeysPendingSync: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingSync: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingSync: TableInfo = TableInfo("pending_sync", _columnsPendingSync, _foreignKeysPendingSync, _indicesPendingSync)
        // Reads the live table's columns, foreign keys and indices from SQLite metadata. For a
        // table that does not exist, this yields no columns, which then fails the comparison.
        val _existingPendingSync: TableInfo = read(connection, "pending_sync")
        // Compares name, columns, foreign keys and indices. For example, if an existing incident
        // table lacked seat, the found side would have 14 columns against 15 expected, and the
        // check for that table would fail.
        if (!_infoPendingSync.equals(_existingPendingSync)) {
          // Returns immediately with the table name, its entity class, the expected description
          // and the found description. trimMargin strips everything up to each '|'. Tables later
          // in the order are not checked, so the message only ever names the first table that
          // differs.
          return RoomOpenDelegate.ValidationResult(false, """
              |pending_sync(me.privelix.apps.schoolmanage.core.data.local.entity.PendingSyncEntity).
              | Expected:
              |""".trimMargin() + _infoPendingSync + """
              |
              | Found:
              |""".trimMargin() + _existingPendingSync)
        }
        // institutionId is the text primary key at position 1. The other text columns except
        // institutionName are expected to be nullable, exactly as in the CREATE statement.
        val _columnsVendorConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVendorConfig.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("institutionName", TableInfo.Column("institutionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("baseUrl", TableInfo.Column("baseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("apiKeyEncrypted", TableInfo.Column("apiKeyEncrypted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("brandPrimaryColorHex", TableInfo.Column("brandPrimaryColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("brandSecondaryColorHex", TableInfo.Column("brandSecondaryColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("logoUrl", TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("featuredImageUrl", TableInfo.Column("featuredImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVendorConfig.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVendorConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVendorConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVendorConfig: TableInfo = TableInfo("vendor_config", _columnsVendorConfig, _foreignKeysVendorConfig, _indicesVendorConfig)
        val _existingVendorConfig: TableInfo = read(connection, "vendor_config")
        if (!_infoVendorConfig.equals(_existingVendorConfig)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |vendor_config(me.privelix.apps.schoolmanage.core.data.local.entity.VendorConfigEntity).
              | Expected:
              |""".trimMargin() + _infoVendorConfig + """
              |
              | Found:
              |""".trimMargin() + _existingVendorConfig)
        }
        // Only id, a text key, and updatedAt are expected to be non-null, which matches the CREATE
        // statement for brand_settings.
        val _columnsBrandSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBrandSettings.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrandSettings.put("primaryColorHex", TableInfo.Column("primaryColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrandSettings.put("secondaryColorHex", TableInfo.Column("secondaryColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrandSettings.put("institutionId", TableInfo.Column("institutionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrandSettings.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrandSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBrandSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBrandSettings: TableInfo = TableInfo("brand_settings", _columnsBrandSettings, _foreignKeysBrandSettings, _indicesBrandSettings)
        val _existingBrandSettings: TableInfo = read(connection, "brand_settings")
        if (!_infoBrandSettings.equals(_existingBrandSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |brand_settings(me.privelix.apps.schoolmanage.core.data.local.entity.BrandSettingsEntity).
              | Expected:
              |""".trimMargin() + _infoBrandSettings + """
              |
              | Found:
              |""".trimMargin() + _existingBrandSettings)
        }
        // refreshExpiresAt is expected to be nullable. Making it NOT NULL in only one of the
        // CREATE statement or this map would fail validation after a migration.
        val _columnsAuthToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAuthToken.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthToken.put("expiresAt", TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthToken.put("refreshExpiresAt", TableInfo.Column("refreshExpiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthToken.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAuthToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAuthToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAuthToken: TableInfo = TableInfo("auth_token", _columnsAuthToken, _foreignKeysAuthToken, _indicesAuthToken)
        val _existingAuthToken: TableInfo = read(connection, "auth_token")
        if (!_infoAuthToken.equals(_existingAuthToken)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |auth_token(me.privelix.apps.schoolmanage.core.data.local.entity.AuthTokenEntity).
              | Expected:
              |""".trimMargin() + _infoAuthToken + """
              |
              | Found:
              |""".trimMargin() + _existingAuthToken)
        }
        // All four columns are expected to be non-null, matching the CREATE statement.
        val _columnsHomeDashboardCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHomeDashboardCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeDashboardCache.put("activeExamsCount", TableInfo.Column("activeExamsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeDashboardCache.put("staffOnlineCount", TableInfo.Column("staffOnlineCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeDashboardCache.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHomeDashboardCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHomeDashboardCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHomeDashboardCache: TableInfo = TableInfo("home_dashboard_cache", _columnsHomeDashboardCache, _foreignKeysHomeDashboardCache, _indicesHomeDashboardCache)
        val _existingHomeDashboardCache: TableInfo = read(connection, "home_dashboard_cache")
        if (!_infoHomeDashboardCache.equals(_existingHomeDashboardCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |home_dashboard_cache(me.privelix.apps.schoolmanage.core.data.local.entity.HomeDashboardCacheEntity).
              | Expected:
              |""".trimMargin() + _infoHomeDashboardCache + """
              |
              | Found:
              |""".trimMargin() + _existingHomeDashboardCache)
        }
        // Fifteen columns. Each one's type, not-null flag and key position must agree with the
        // CREATE statement, and a single differing flag fails the whole check.
        val _columnsExamInvigilationCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExamInvigilationCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("venueDisplayText", TableInfo.Column("venueDisplayText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("examDate", TableInfo.Column("examDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("activeExamName", TableInfo.Column("activeExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("activeExamCourseCode", TableInfo.Column("activeExamCourseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("activeExamStatus", TableInfo.Column("activeExamStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("activeExamStartTime", TableInfo.Column("activeExamStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("activeExamRemainingTime", TableInfo.Column("activeExamRemainingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("attendancePresent", TableInfo.Column("attendancePresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("attendanceTotal", TableInfo.Column("attendanceTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("attendancePendingVerification", TableInfo.Column("attendancePendingVerification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("pendingSyncRecords", TableInfo.Column("pendingSyncRecords", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("hasNotifications", TableInfo.Column("hasNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("isSystemOnline", TableInfo.Column("isSystemOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExamInvigilationCache.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExamInvigilationCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExamInvigilationCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExamInvigilationCache: TableInfo = TableInfo("exam_invigilation_cache", _columnsExamInvigilationCache, _foreignKeysExamInvigilationCache, _indicesExamInvigilationCache)
        val _existingExamInvigilationCache: TableInfo = read(connection, "exam_invigilation_cache")
        if (!_infoExamInvigilationCache.equals(_existingExamInvigilationCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |exam_invigilation_cache(me.privelix.apps.schoolmanage.core.data.local.entity.ExamInvigilationCacheEntity).
              | Expected:
              |""".trimMargin() + _infoExamInvigilationCache + """
              |
              | Found:
              |""".trimMargin() + _existingExamInvigilationCache)
        }
        // schedule has no foreign keys or indices of its own; its children hold the references to
        // it.
        val _columnsSchedule: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSchedule.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("downloadedAt", TableInfo.Column("downloadedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchedule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSchedule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSchedule: TableInfo = TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule)
        val _existingSchedule: TableInfo = read(connection, "schedule")
        if (!_infoSchedule.equals(_existingSchedule)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule(me.privelix.apps.schoolmanage.core.data.local.entity.ScheduleEntity).
              | Expected:
              |""".trimMargin() + _infoSchedule + """
              |
              | Found:
              |""".trimMargin() + _existingSchedule)
        }
        // The expectation includes the foreign key to schedule and the scheduleId index below, so
        // a course table created without either one fails validation.
        val _columnsCourse: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCourse.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("scheduleId", TableInfo.Column("scheduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("timeRange", TableInfo.Column("timeRange", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCourse.put("studentCount", TableInfo.Column("studentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCourse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments: referenced table, on-delete action, on-update action, local
        // columns, referenced columns. CASCADE and NO ACTION must match the CREATE statement
        // exactly.
        _foreignKeysCourse.add(TableInfo.ForeignKey("schedule", "CASCADE", "NO ACTION", listOf("scheduleId"), listOf("id")))
        val _indicesCourse: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments: name, unique flag, columns, sort orders. The name has to match the one
        // used in CREATE INDEX.
        _indicesCourse.add(TableInfo.Index("index_course_scheduleId", false, listOf("scheduleId"), listOf("ASC")))
        val _infoCourse: TableInfo = TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse)
        val _existingCourse: TableInfo = read(connection, "course")
        if (!_infoCourse.equals(_existingCourse)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |course(me.privelix.apps.schoolmanage.core.data.local.entity.CourseEntity).
              | Expected:
              |""".trimMargin() + _infoCourse + """
              |
              | Found:
              |""".trimMargin() + _existingCourse)
        }
        // schedule_student is reported against StudentEntity. The table and entity names differ,
        // so look up this table name when tracing a validation message.
        val _columnsScheduleStudent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScheduleStudent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleStudent.put("courseId", TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleStudent.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleStudent.put("registrationNumber", TableInfo.Column("registrationNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleStudent.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScheduleStudent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Same cascade shape as course → schedule: deleting a course removes its schedule_student
        // rows.
        _foreignKeysScheduleStudent.add(TableInfo.ForeignKey("course", "CASCADE", "NO ACTION", listOf("courseId"), listOf("id")))
        val _indicesScheduleStudent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesScheduleStudent.add(TableInfo.Index("index_schedule_student_courseId", false, listOf("courseId"), listOf("ASC")))
        val _infoScheduleStudent: TableInfo = TableInfo("schedule_student", _columnsScheduleStudent, _foreignKeysScheduleStudent, _indicesScheduleStudent)
        val _existingScheduleStudent: TableInfo = read(connection, "schedule_student")
        if (!_infoScheduleStudent.equals(_existingScheduleStudent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule_student(me.privelix.apps.schoolmanage.core.data.local.entity.StudentEntity).
              | Expected:
              |""".trimMargin() + _infoScheduleStudent + """
              |
              | Found:
              |""".trimMargin() + _existingScheduleStudent)
        }
        // attendance_record is reported against AttendanceEntity. The three expected indices must
        // all exist, and no foreign keys are expected.
        val _columnsAttendanceRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttendanceRecord.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendanceRecord.put("studentId", TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendanceRecord.put("courseId", TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendanceRecord.put("present", TableInfo.Column("present", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendanceRecord.put("recordedAt", TableInfo.Column("recordedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendanceRecord.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttendanceRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttendanceRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAttendanceRecord.add(TableInfo.Index("index_attendance_record_studentId", false, listOf("studentId"), listOf("ASC")))
        _indicesAttendanceRecord.add(TableInfo.Index("index_attendance_record_courseId", false, listOf("courseId"), listOf("ASC")))
        _indicesAttendanceRecord.add(TableInfo.Index("index_attendance_record_synced", false, listOf("synced"), listOf("ASC")))
        val _infoAttendanceRecord: TableInfo = TableInfo("attendance_record", _columnsAttendanceRecord, _foreignKeysAttendanceRecord, _indicesAttendanceRecord)
        val _existingAttendanceRecord: TableInfo = read(connection, "attendance_record")
        if (!_infoAttendanceRecord.equals(_existingAttendanceRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |attendance_record(me.privelix.apps.schoolmanage.core.data.local.entity.AttendanceEntity).
              | Expected:
              |""".trimMargin() + _infoAttendanceRecord + """
              |
              | Found:
              |""".trimMargin() + _existingAttendanceRecord)
        }
        // Fifteen columns and four expected indices. courseId and courseCode are the only nullable
        // columns.
        val _columnsIncident: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIncident.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("studentId", TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("studentName", TableInfo.Column("studentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("studentRegistrationNumber", TableInfo.Column("studentRegistrationNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("studentImageUrl", TableInfo.Column("studentImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("courseId", TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("courseCode", TableInfo.Column("courseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("incidentType", TableInfo.Column("incidentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("severity", TableInfo.Column("severity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("recordedAtMillis", TableInfo.Column("recordedAtMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("venue", TableInfo.Column("venue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncident.put("seat", TableInfo.Column("seat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIncident: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIncident: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesIncident.add(TableInfo.Index("index_incident_studentId", false, listOf("studentId"), listOf("ASC")))
        _indicesIncident.add(TableInfo.Index("index_incident_courseId", false, listOf("courseId"), listOf("ASC")))
        _indicesIncident.add(TableInfo.Index("index_incident_recordedAtMillis", false, listOf("recordedAtMillis"), listOf("ASC")))
        _indicesIncident.add(TableInfo.Index("index_incident_synced", false, listOf("synced"), listOf("ASC")))
        val _infoIncident: TableInfo = TableInfo("incident", _columnsIncident, _foreignKeysIncident, _indicesIncident)
        val _existingIncident: TableInfo = read(connection, "incident")
        if (!_infoIncident.equals(_existingIncident)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |incident(me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEntity).
              | Expected:
              |""".trimMargin() + _infoIncident + """
              |
              | Found:
              |""".trimMargin() + _existingIncident)
        }
        // Validated last among the cascade tables. The expected foreign key requires ON DELETE
        // CASCADE to incident.
        val _columnsIncidentEvidence: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIncidentEvidence.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidentEvidence.put("incidentId", TableInfo.Column("incidentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidentEvidence.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidentEvidence.put("localUri", TableInfo.Column("localUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIncidentEvidence: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Mirrors the incident_evidence CREATE statement: the reference to incident.id cascades on
        // delete and takes no action on update.
        _foreignKeysIncidentEvidence.add(TableInfo.ForeignKey("incident", "CASCADE", "NO ACTION", listOf("incidentId"), listOf("id")))
        val _indicesIncidentEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesIncidentEvidence.add(TableInfo.Index("index_incident_evidence_incidentId", false, listOf("incidentId"), listOf("ASC")))
        val _infoIncidentEvidence: TableInfo = TableInfo("incident_evidence", _columnsIncidentEvidence, _foreignKeysIncidentEvidence, _indicesIncidentEvidence)
        val _existingIncidentEvidence: TableInfo = read(connection, "incident_evidence")
        if (!_infoIncidentEvidence.equals(_existingIncidentEvidence)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |incident_evidence(me.privelix.apps.schoolmanage.core.data.local.entity.IncidentEvidenceEntity).
              | Expected:
              |""".trimMargin() + _infoIncidentEvidence + """
              |
              | Found:
              |""".trimMargin() + _existingIncidentEvidence)
        }
        // Last table in the check order. Every column except the key is a non-null text value,
        // plus the non-null cachedAt integer.
        val _columnsUserDetailsCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserDetailsCache.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("institutionName", TableInfo.Column("institutionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("academicYear", TableInfo.Column("academicYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDetailsCache.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserDetailsCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserDetailsCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserDetailsCache: TableInfo = TableInfo("user_details_cache", _columnsUserDetailsCache, _foreignKeysUserDetailsCache, _indicesUserDetailsCache)
        val _existingUserDetailsCache: TableInfo = read(connection, "user_details_cache")
        if (!_infoUserDetailsCache.equals(_existingUserDetailsCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_details_cache(me.privelix.apps.schoolmanage.core.data.local.entity.UserDetailsCacheEntity).
              | Expected:
              |""".trimMargin() + _infoUserDetailsCache + """
              |
              | Found:
              |""".trimMargin() + _existingUserDetailsCache)
        }
        // Reached only when all thirteen tables matched their expectations.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The empty shadow-table map and empty view map reflect a schema with no full-text tables and no
   * views. A table missing from the name list would change without notifying observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Lists the same thirteen tables as createAllTables. A new table must be added here as well,
    // or queries that observe it will not refresh.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_sync", "vendor_config", "brand_settings", "auth_token", "home_dashboard_cache", "exam_invigilation_cache", "schedule", "course", "schedule_student", "attendance_record", "incident", "incident_evidence", "user_details_cache")
  }

  public override fun clearAllTables() {
    // Deletes rows from every listed table but not from room_master_table, so the stored hash
    // survives. Passing true tells the base class that this schema declares foreign keys (on
    // course, schedule_student and incident_evidence), which it accounts for while clearing.
    super.performClear(true, "pending_sync", "vendor_config", "brand_settings", "auth_token", "home_dashboard_cache", "exam_invigilation_cache", "schedule", "course", "schedule_student", "attendance_record", "incident", "incident_evidence", "user_details_cache")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * at build time that the needed converters were supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PendingSyncDao::class, PendingSyncDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VendorConfigDao::class, VendorConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BrandSettingsDao::class, BrandSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AuthTokenDao::class, AuthTokenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HomeDashboardCacheDao::class, HomeDashboardCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExamInvigilationCacheDao::class, ExamInvigilationCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleDao::class, ScheduleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CourseDao::class, CourseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StudentDao::class, StudentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttendanceDao::class, AttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncidentDao::class, IncidentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IncidentEvidenceDao::class, IncidentEvidenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDetailsCacheDao::class, UserDetailsCacheDao_Impl.getRequiredConverters())
    // Holds thirteen entries, one per DAO accessor below.
    return _typeConvertersMap
  }

  /**
   * Empty, so no auto-migration spec classes need to be supplied to this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so upgrades to this version get no automatic migrations from here.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO, so repeated calls on the same database return the
   * same object.
   */
  public override fun pendingSyncDao(): PendingSyncDao = _pendingSyncDao.value

  public override fun vendorConfigDao(): VendorConfigDao = _vendorConfigDao.value

  public override fun brandSettingsDao(): BrandSettingsDao = _brandSettingsDao.value

  public override fun authTokenDao(): AuthTokenDao = _authTokenDao.value

  public override fun homeDashboardCacheDao(): HomeDashboardCacheDao = _homeDashboardCacheDao.value

  public override fun examInvigilationCacheDao(): ExamInvigilationCacheDao = _examInvigilationCacheDao.value

  public override fun scheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun courseDao(): CourseDao = _courseDao.value

  public override fun studentDao(): StudentDao = _studentDao.value

  public override fun attendanceDao(): AttendanceDao = _attendanceDao.value

  public override fun incidentDao(): IncidentDao = _incidentDao.value

  public override fun incidentEvidenceDao(): IncidentEvidenceDao = _incidentEvidenceDao.value

  public override fun userDetailsCacheDao(): UserDetailsCacheDao = _userDetailsCacheDao.value
}
