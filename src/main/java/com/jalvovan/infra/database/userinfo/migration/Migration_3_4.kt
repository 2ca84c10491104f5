/*
 * Upgrades version 3 to 4 by setting TrialPeriod to -99 wherever it is not 14.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    // A null TrialPeriod makes <> 14 null, so such rows keep null.
    override fun migrate(database: SupportSQLiteDatabase) {

        // 14以外の設定は-99扱いにする
        database.execSQL("UPDATE InstalledContents SET TrialPeriod = -99 WHERE TrialPeriod <> 14")
    }
}
