/*
 * Migration from 14 to 15 that drops the UserInfoSetting table, and without IF EXISTS a missing
 * table makes it throw.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_14_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE UserInfoSetting")
        }
    }
