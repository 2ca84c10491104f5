/*
 * Upgrades version 1 to 2 by adding a Valid column to InstalledContents, whose existing rows read
 * its default.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE InstalledContents ADD Valid TEXT DEFAULT YES")
    }
}
