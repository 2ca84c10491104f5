/*
 * Upgrades version 2 to 3 by adding TrialPeriod and TrialRegistered to InstalledContents.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE InstalledContents ADD TrialPeriod TEXT DEFAULT -99")
        // Sets every existing row's TrialPeriod to -99 explicitly; TrialRegistered, added next,
        // stays null.
        database.execSQL("UPDATE InstalledContents SET TrialPeriod = -99")
        database.execSQL("ALTER TABLE InstalledContents ADD TrialRegistered TEXT")
    }
}
