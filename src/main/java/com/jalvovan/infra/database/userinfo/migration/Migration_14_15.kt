/*
 * Upgrades version 14 to 15 by dropping UserInfoSetting; because there is no IF EXISTS, a missing
 * table makes migrate throw.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_14_15: Migration = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE UserInfoSetting")
    }
}
