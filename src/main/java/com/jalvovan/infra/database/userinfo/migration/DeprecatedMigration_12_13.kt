/*
 * Migration from 12 to 13 that adds an AppOrder column to ContentsDirectory.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Deprecated("")
val DEPRECATED_MIGRATION_12_13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // If AppOrder already exists, as it does after the 11 to 12 step, the ALTER fails and
            // the error is only logged.
            try {
                database.execSQL("ALTER TABLE ContentsDirectory ADD AppOrder INTEGER")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
