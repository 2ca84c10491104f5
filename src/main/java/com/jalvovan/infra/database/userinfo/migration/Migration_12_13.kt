/*
 * Upgrades version 12 to 13 by adding an integer AppOrder column to ContentsDirectory.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

val MIGRATION_12_13: Migration = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A rejected ALTER, such as one for a column that already exists, is only logged.
        try {
            database.execSQL("ALTER TABLE ContentsDirectory ADD AppOrder INTEGER")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
