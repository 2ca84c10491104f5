/*
 * Migration from 15 to 16 that deletes Contents and ContentsDirectory rows whose pkey is 1 to 17,
 * only logging any error.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Deprecated("")
val DEPRECATED_MIGRATION_15_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // CAST reads a leading number or else 0, so "12" is deleted while "400199" and
                // non-numeric pkeys stay.
                database.execSQL("DELETE FROM Contents WHERE CAST(pkey AS INTEGER) BETWEEN 1 AND 17")
                database.execSQL("DELETE FROM ContentsDirectory WHERE CAST(pkey AS INTEGER) BETWEEN 1 AND 17")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
