/*
 * Migrates schema 6 to 7 by replacing three exact Marking colour strings with new rgb values.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No new value equals an old one, so these updates cannot chain and their order does not
        // matter.
        database.execSQL("UPDATE Marking SET Color='rgb(255, 127, 145)' WHERE Color='rgb(255, 100, 128)'")
        database.execSQL("UPDATE Marking SET Color='rgb(127, 235, 255)' WHERE Color='rgb(0, 176, 208)'")
        database.execSQL("UPDATE Marking SET Color='rgb(191, 255, 139)' WHERE Color='rgb(128, 255, 0)'")
    }
}
