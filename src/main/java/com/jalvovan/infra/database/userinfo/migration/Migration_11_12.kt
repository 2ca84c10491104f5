/*
 * Upgrades version 11 to 12 by creating Directory and ContentsDirectory, each with an
 * autoincrement integer Id; ContentsDirectory rows also carry a DirectoryId and a pkey.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

val MIGRATION_11_12: Migration = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Errors are logged rather than rethrown.
        try {
            database.execSQL("CREATE TABLE Directory([Id] INTEGER primary key AUTOINCREMENT, [Title] TEXT, [DispOrder] INTEGER)")
            database.execSQL("CREATE TABLE ContentsDirectory([Id] INTEGER primary key AUTOINCREMENT, [DirectoryId] INTEGER, [pkey] TEXT, [AppOrder] INTEGER)")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
