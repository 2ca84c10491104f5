/*
 * Upgrades version 4 to 5 by adding UDate to Memo and stamping every existing memo with the
 * device's current local time.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE Memo ADD UDate TEXT")
        // The stored text takes the form YYYY-MM-DD HH:MM:SS.
        database.execSQL("UPDATE Memo SET UDate = datetime('now','localtime')")
    }
}
