package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

@Deprecated("")
val DEPRECATED_MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // エラーが発生した場合はログを残すだけにしておく。
        // Each statement is tried on its own, so one that fails (e.g. on the LastCheckDate column
        // that the 5-to-6 migration already made) does not skip the others.
        listOf(
            "ALTER TABLE Contents ADD LastCheckDate TEXT",
            "CREATE TABLE Sticky (" +
                "[Id] INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "[pkey] TEXT, " +
                "[Page] TEXT, " +
                "[Nombre] TEXT, " +
                "[Name] TEXT, " +
                "[Title] TEXT, " +
                "[Text] TEXT, " +
                "[Color] TEXT, " +
                "[X] TEXT, " +
                "[Y] TEXT, " +
                "[CDate] TEXT, " +
                "[UDate] TEXT, " +
                "[StickyOrder] INTEGER" +
                ")",
            "ALTER TABLE ImageLineNumber ADD Png TEXT",
            "ALTER TABLE History ADD Page TEXT",
            "ALTER TABLE History ADD Nombre TEXT",
        ).forEach { sql ->
            try {
                database.execSQL(sql)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
