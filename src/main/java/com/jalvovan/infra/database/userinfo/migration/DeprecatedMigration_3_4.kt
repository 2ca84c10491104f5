/*
 * Migration from 3 to 4 that resets TrialPeriod to -99 in every InstalledContents row whose value
 * is not 14, while NULL values compare as unknown and stay.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("UPDATE InstalledContents SET TrialPeriod = -99 WHERE TrialPeriod <> 14")
        }
    }
