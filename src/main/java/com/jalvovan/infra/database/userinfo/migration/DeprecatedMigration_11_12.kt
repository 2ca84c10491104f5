/*
 * Migration from 11 to 12 that adds Directory and ContentsDirectory, whose Id columns SQLite fills
 * with ever-increasing values because of AUTOINCREMENT.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Deprecated("")
val DEPRECATED_MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // An exception is logged rather than rethrown, so the migration completes even when
            // neither table gets created.
            try {
                database.execSQL(
                    "CREATE TABLE Directory(" +
                            "[Id] INTEGER primary key AUTOINCREMENT, " +
                            "[Title] TEXT, " +
                            "[DispOrder] INTEGER)"
                )
                database.execSQL(
                    "CREATE TABLE ContentsDirectory(" +
                            "[Id] INTEGER primary key AUTOINCREMENT, " +
                            "[DirectoryId] INTEGER, " +
                            "[pkey] TEXT, " +
                            "[AppOrder] INTEGER)"
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
