/*
 * Rebuilds HiddenContent for schema 1 to 2 so that it gets a composite primary key on SystemCode
 * and pkey, by building a new table that takes its place.
 */
package com.jalvovan.infra.database.app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** [AppDatabase] のマイグレーション 1 -> 2。 */
val AppDatabaseMigration1To2 = object : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // テーブル再作成
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS HiddenContent_new (SystemCode TEXT NOT NULL, pkey TEXT NOT NULL, PRIMARY KEY(SystemCode, pkey))
            """.trimIndent()
        )
        // Duplicate SystemCode/pkey pairs in the old table would break the new key and abort the
        // migration.
        db.execSQL(
            """
            INSERT INTO HiddenContent_new (SystemCode, pkey) SELECT SystemCode, pkey FROM HiddenContent
            """.trimIndent()
        )
        db.execSQL("DROP TABLE HiddenContent")
        db.execSQL("ALTER TABLE HiddenContent_new RENAME TO HiddenContent")
    }
}
