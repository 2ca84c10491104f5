/*
 * Room migration from schema 7 to 8 that adds an empty SearchWords table with an index on its time
 * column.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE SearchWords(rowid INTEGER NOT NULL PRIMARY KEY, appid TEXT, word TEXT, time TEXT)")
        database.execSQL("CREATE INDEX SearchWords_idx ON SearchWords(time)")
    }
}
