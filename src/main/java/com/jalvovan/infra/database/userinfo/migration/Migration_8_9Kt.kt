package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("ALTER TABLE Contents ADD LastCheckDate TEXT")
            database.execSQL("CREATE TABLE Sticky ([Id] INTEGER PRIMARY KEY AUTOINCREMENT, [pkey] TEXT, [Page] TEXT, [Nombre] TEXT, [Name] TEXT, [Title] TEXT, [Text] TEXT, [Color] TEXT, [X] TEXT, [Y] TEXT, [CDate] TEXT, [UDate] TEXT, [StickyOrder] INTEGER)")
            database.execSQL("ALTER TABLE ImageLineNumber ADD Png TEXT")
            database.execSQL("ALTER TABLE History ADD Page TEXT")
            database.execSQL("ALTER TABLE History ADD Nombre TEXT")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
