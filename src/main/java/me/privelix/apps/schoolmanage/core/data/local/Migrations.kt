/*
 * Defines Room migrations carrying an existing database from version 1 to 8, one object per
 * single-version step. Once registered with the database builder, Room chains them, so a version 3
 * database runs 3→4, 4→5 and so on through 7→8 in order. Steps only create tables and indexes or
 * add columns through raw SQL, and the result must match the schema Room expects for the entities,
 * since Room validates it after migrating. CREATE statements use IF NOT EXISTS so existing tables
 * do not abort a step.
 */
package me.privelix.apps.schoolmanage.core.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the first three tables. auth_token stores only the user id and expiry times, with
 * refreshExpiresAt nullable.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS vendor_config (
                institutionId TEXT PRIMARY KEY NOT NULL,
                institutionName TEXT NOT NULL,
                baseUrl TEXT,
                apiKeyEncrypted TEXT,
                brandPrimaryColorHex TEXT,
                brandSecondaryColorHex TEXT,
                updatedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS brand_settings (
                id TEXT PRIMARY KEY NOT NULL,
                primaryColorHex TEXT,
                secondaryColorHex TEXT,
                institutionId TEXT,
                updatedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS auth_token (
                userId TEXT PRIMARY KEY NOT NULL,
                expiresAt INTEGER NOT NULL,
                refreshExpiresAt INTEGER,
                updatedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
    }
}

/**
 * Adds two nullable columns without defaults, so existing vendor rows read NULL for both. ADD
 * COLUMN has no IF NOT EXISTS form, so this step relies on Room running it only once, on a version
 * 2 database.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE vendor_config ADD COLUMN logoUrl TEXT")
        db.execSQL("ALTER TABLE vendor_config ADD COLUMN featuredImageUrl TEXT")
    }
}

/**
 * Boolean fields are stored as INTEGER 0 or 1: hasNotifications defaults to 0 (false) and
 * isSystemOnline to 1 (true), so a row inserted without them reads as online with no
 * notifications.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS home_dashboard_cache (
                id TEXT PRIMARY KEY NOT NULL,
                activeExamsCount INTEGER NOT NULL DEFAULT 0,
                staffOnlineCount INTEGER NOT NULL DEFAULT 0,
                updatedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS exam_invigilation_cache (
                id TEXT PRIMARY KEY NOT NULL,
                venueDisplayText TEXT NOT NULL DEFAULT '',
                examDate TEXT NOT NULL DEFAULT '',
                activeExamName TEXT,
                activeExamCourseCode TEXT,
                activeExamStatus TEXT,
                activeExamStartTime TEXT,
                activeExamRemainingTime TEXT,
                attendancePresent INTEGER NOT NULL DEFAULT 0,
                attendanceTotal INTEGER NOT NULL DEFAULT 0,
                attendancePendingVerification INTEGER NOT NULL DEFAULT 0,
                pendingSyncRecords INTEGER NOT NULL DEFAULT 0,
                hasNotifications INTEGER NOT NULL DEFAULT 0,
                isSystemOnline INTEGER NOT NULL DEFAULT 1,
                updatedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
    }
}

/**
 * Builds a schedule → course → schedule_student hierarchy with ON DELETE CASCADE. With foreign key
 * enforcement on, deleting one schedule removes its courses and, through them, their students.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS schedule (
                id TEXT PRIMARY KEY NOT NULL,
                name TEXT NOT NULL,
                code TEXT NOT NULL,
                date TEXT NOT NULL DEFAULT '',
                downloadedAt INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent(),
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS course (
                id TEXT PRIMARY KEY NOT NULL,
                scheduleId TEXT NOT NULL,
                name TEXT NOT NULL,
                code TEXT NOT NULL,
                timeRange TEXT NOT NULL DEFAULT '',
                studentCount INTEGER NOT NULL DEFAULT 0,
                FOREIGN KEY(scheduleId) REFERENCES schedule(id) ON DELETE CASCADE
            )
            """.trimIndent(),
        )
        // Index names follow Room's index_table_column pattern so schema validation matches the
        // entity indices; indexing the foreign key column also avoids a full scan when cascades
        // look up children.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_course_scheduleId ON course(scheduleId)")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS schedule_student (
                id TEXT PRIMARY KEY NOT NULL,
                courseId TEXT NOT NULL,
                name TEXT NOT NULL,
                registrationNumber TEXT NOT NULL DEFAULT '',
                photoUrl TEXT,
                FOREIGN KEY(courseId) REFERENCES course(id) ON DELETE CASCADE
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_schedule_student_courseId ON schedule_student(courseId)")
        // attendance_record has no foreign keys, so its rows stay when the referenced course or
        // student is deleted. Its three indices serve lookups by student, course and sync flag.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS attendance_record (
                id TEXT PRIMARY KEY NOT NULL,
                studentId TEXT NOT NULL,
                courseId TEXT NOT NULL,
                present INTEGER NOT NULL,
                recordedAt INTEGER NOT NULL,
                synced INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_attendance_record_studentId ON attendance_record(studentId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_attendance_record_courseId ON attendance_record(courseId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_attendance_record_synced ON attendance_record(synced)")
    }
}

/**
 * Incident rows copy student details, so they need no join to the student table. courseId and
 * courseCode are nullable, while studentImageUrl, venue and seat default to an empty string.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS incident (
                id TEXT PRIMARY KEY NOT NULL,
                studentId TEXT NOT NULL,
                studentName TEXT NOT NULL,
                studentRegistrationNumber TEXT NOT NULL,
                studentImageUrl TEXT NOT NULL DEFAULT '',
                courseId TEXT,
                courseCode TEXT,
                description TEXT NOT NULL,
                incidentType TEXT NOT NULL,
                severity TEXT NOT NULL,
                status TEXT NOT NULL,
                recordedAtMillis INTEGER NOT NULL,
                synced INTEGER NOT NULL DEFAULT 0,
                venue TEXT NOT NULL DEFAULT '',
                seat TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_incident_studentId ON incident(studentId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_incident_courseId ON incident(courseId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_incident_recordedAtMillis ON incident(recordedAtMillis)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_incident_synced ON incident(synced)")
        // Evidence rows cascade with their incident, so deleting an incident also deletes its
        // evidence rows.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS incident_evidence (
                id TEXT PRIMARY KEY NOT NULL,
                incidentId TEXT NOT NULL,
                kind TEXT NOT NULL,
                localUri TEXT NOT NULL,
                FOREIGN KEY(incidentId) REFERENCES incident(id) ON DELETE CASCADE
            )
            """.trimIndent(),
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS index_incident_evidence_incidentId ON incident_evidence(incidentId)")
    }
}

/**
 * Every column is NOT NULL with no default, so each insert must supply all seven values.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS user_details_cache (
                userId TEXT PRIMARY KEY NOT NULL,
                username TEXT NOT NULL,
                displayName TEXT NOT NULL,
                email TEXT NOT NULL,
                title TEXT NOT NULL,
                imageUrl TEXT NOT NULL,
                cachedAt INTEGER NOT NULL
            )
            """.trimIndent(),
        )
    }
}

/**
 * SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, hence DEFAULT ''.
 * Rows cached before version 8 read an empty institutionName and academicYear until rewritten.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user_details_cache ADD COLUMN institutionName TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE user_details_cache ADD COLUMN academicYear TEXT NOT NULL DEFAULT ''")
    }
}
