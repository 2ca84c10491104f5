/*
 * Upgrades version 10 to 11 by creating empty ResponseAnswer, keyed by pkey, groupId and
 * questionId, and ResponseFilter, keyed by pkey.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

val MIGRATION_10_11: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // An SQL error is logged, not rethrown, so migrate returns normally; a failed first CREATE
        // also skips the second.
        try {
            database.execSQL("CREATE TABLE ResponseAnswer (pkey TEXT NOT NULL, groupId TEXT NOT NULL, questionId TEXT NOT NULL, isSuccess TEXT, isReview TEXT, PRIMARY KEY(pkey, groupId, questionId))")
            database.execSQL("CREATE TABLE ResponseFilter (pkey TEXT NOT NULL, incomplete TEXT, correct TEXT, incorrect TEXT, review TEXT, examination TEXT, predict TEXT, questionIds TEXT, PRIMARY KEY(pkey))")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
