/*
 * Migration from 1 to 2 that adds a Valid column to InstalledContents, with YES as the default for
 * existing and new rows.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE InstalledContents ADD Valid TEXT DEFAULT YES")
        }
    }
