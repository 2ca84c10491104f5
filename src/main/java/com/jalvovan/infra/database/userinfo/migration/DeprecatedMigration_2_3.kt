/*
 * Migration from 2 to 3 that adds the TrialPeriod and TrialRegistered columns to
 * InstalledContents.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE InstalledContents ADD TrialPeriod TEXT DEFAULT -99")
            // The explicit UPDATE stores -99 in each existing row instead of relying on the column
            // default.
            database.execSQL("UPDATE InstalledContents SET TrialPeriod = -99")
            database.execSQL("ALTER TABLE InstalledContents ADD TrialRegistered TEXT")
        }
    }
