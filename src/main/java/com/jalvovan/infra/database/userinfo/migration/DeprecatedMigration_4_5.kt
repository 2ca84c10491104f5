/*
 * Migrates schema 4 to 5 by adding a UDate text column to Memo.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Memo ADD UDate TEXT")
        // Fills the rows that the ALTER left null with the current local time.
        database.execSQL("UPDATE Memo SET UDate = datetime('now','localtime')")
    }
}
