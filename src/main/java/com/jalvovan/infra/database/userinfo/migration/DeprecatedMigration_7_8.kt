/*
 * Migrates schema 7 to 8 by creating a SearchWords table with an index on its time column.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Declaring rowid as INTEGER PRIMARY KEY makes the column an alias of SQLite's built-in
        // row id.
        database.execSQL(
            "CREATE TABLE SearchWords(" +
                "rowid INTEGER NOT NULL PRIMARY KEY, " +
                "appid TEXT, " +
                "word TEXT, " +
                "time TEXT" +
                ")"
        )
        database.execSQL("CREATE INDEX SearchWords_idx ON SearchWords(time)")
    }
}
