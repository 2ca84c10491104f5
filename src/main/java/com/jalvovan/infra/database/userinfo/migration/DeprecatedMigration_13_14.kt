/*
 * Migration from 13 to 14 that rebuilds thirteen tables by renaming each to Old_<name>, creating
 * the new definition, copying the rows across and dropping the old copy. The first six tables get
 * an explicit rowid INTEGER PRIMARY KEY and fresh rowids. The last seven get NOT NULL primary key
 * columns, with NULL key values replaced by empty strings. SearchWords also gains an index on
 * time. Nothing is caught, so any failing statement throws out of migrate.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Deprecated("")
val DEPRECATED_MIGRATION_13_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // mapOf keeps insertion order, so the tables are rebuilt in the listed order. For each
            // one, the rename must come before the CREATE, which reuses the name, and the copy
            // must come before the DROP.
            mapOf(
                "Contents" to "CREATE TABLE Contents (" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "pkey TEXT, " +
                        "name TEXT, " +
                        "lkey TEXT, " +
                        "mask TEXT, " +
                        "ver TEXT, " +
                        "del TEXT, " +
                        "valid TEXT, " +
                        "trialPeriod INTEGER, " +
                        "trialRegistered TEXT, " +
                        "copyright TEXT, " +
                        "AppOrder INTEGER, " +
                        "LastCheckDate TEXT)",
                "UserInfoSetting" to "CREATE TABLE UserInfoSetting (" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "[MailAddress] TEXT, " +
                        "[Password] TEXT)",
                "Bookmark" to "CREATE TABLE Bookmark (" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "pkey TEXT, " +
                        "uid TEXT, " +
                        "anchor TEXT, " +
                        "title TEXT, " +
                        "BookOrder INTEGER)",
                "Memo" to "CREATE TABLE Memo (" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "pkey TEXT, " +
                        "uid TEXT, " +
                        "title TEXT, " +
                        "text TEXT, " +
                        "MemoOrder INTEGER)",
                "AdoptDrug" to "CREATE TABLE AdoptDrug (" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "[AppID] TEXT, " +
                        "[rCode] TEXT, " +
                        "[Date] TEXT)",
                "SearchWords" to "CREATE TABLE SearchWords(" +
                        "rowid INTEGER NOT NULL PRIMARY KEY, " +
                        "appid TEXT, " +
                        "word TEXT, " +
                        "time TEXT)"
            ).forEach { table: String, sql: String ->
                database.execSQL("ALTER TABLE $table rename to Old_$table")
                // The copy below is positional, so after the leading rowid the new definition must
                // list as many columns as the old table keeps, in the same order.
                database.execSQL(sql)
                // NULL in the INTEGER PRIMARY KEY makes SQLite assign a fresh rowid, and the old
                // columns fill the new ones from the second on. A rowid column that an earlier
                // migration declared (Contents, Bookmark and Memo in 5 to 6, SearchWords in 7 to 8)
                // is left out like the hidden one.
                val columns = database.query("PRAGMA table_info(Old_$table)").use { cursor ->
                    buildList { while (cursor.moveToNext()) add(cursor.getString(cursor.getColumnIndexOrThrow("name"))) }
                }.filterNot { it.equals("rowid", ignoreCase = true) }
                // Brackets quote each name. For an Old_SearchWords with rowid, appid, word and
                // time, this runs INSERT INTO SearchWords SELECT null, [appid], [word], [time]
                // FROM Old_SearchWords.
                database.execSQL("INSERT INTO $table SELECT null, ${columns.joinToString { "[$it]" }} FROM Old_$table")
                // Dropping only after the copy keeps the old rows until the new table holds them.
                database.execSQL("DROP TABLE Old_$table")
            }

            // index search words by time
            database.execSQL("CREATE INDEX SearchWords_idx ON SearchWords(time)")

            // rebuild tables with NOT NULL primary key columns
            listOf(
                Triple(
                    "ImageBlock", "CREATE TABLE ImageBlock (" +
                            "pkey TEXT NOT NULL, " +
                            "uid TEXT NOT NULL, " +
                            "fileName TEXT NOT NULL, " +
                            "PRIMARY KEY(pkey, uid, fileName))",
                    "IFNULL(pkey, ''), IFNULL(uid, ''), IFNULL(fileName, '')"
                ),
                Triple(
                    "History", "CREATE TABLE History (" +
                            "[AppID] TEXT NOT NULL, " +
                            "[UID] TEXT NOT NULL, " +
                            "[PageAnchor] TEXT NOT NULL, " +
                            "[Title] TEXT, " +
                            "[Date] TEXT, " +
                            "[Page] TEXT, " +
                            "[Nombre] TEXT, " +
                            "PRIMARY KEY(AppID, UID, PageAnchor))",
                    "IFNULL([AppID], ''), IFNULL([UID], ''), IFNULL([PageAnchor], ''), [Title], [Date], [Page], [Nombre]"
                ),
                Triple(
                    "TextLineNumber", "CREATE TABLE TextLineNumber (" +
                            "[AppID] TEXT NOT NULL, " +
                            "[LineNumber] TEXT NOT NULL, " +
                            "[UID] TEXT NOT NULL, " +
                            "PRIMARY KEY(AppID, LineNumber, UID))",
                    "IFNULL([AppID], ''), IFNULL([LineNumber], ''), IFNULL([UID], '')"
                ),
                Triple(
                    "ImageLineNumber", "CREATE TABLE ImageLineNumber (" +
                            "[AppID] TEXT NOT NULL, " +
                            "[LineNumber] TEXT NOT NULL, " +
                            "[UID] TEXT NOT NULL, " +
                            "[Png] TEXT, " +
                            "PRIMARY KEY(AppID, LineNumber, UID))",
                    "IFNULL([AppID], ''), IFNULL([LineNumber], ''), IFNULL([UID], ''), [Png]"
                ),
                Triple(
                    "ResponseAnswer", "CREATE TABLE ResponseAnswer (" +
                            "pkey TEXT NOT NULL, groupId TEXT NOT NULL, questionId TEXT NOT NULL, " +
                            "isSuccess TEXT, isReview TEXT, " +
                            "PRIMARY KEY(pkey, groupId, questionId))",
                    "IFNULL(pkey, ''), IFNULL(groupId, ''), IFNULL(questionId, ''), isSuccess, isReview"
                ),
                Triple(
                    "ResponseFilter", "CREATE TABLE ResponseFilter (" +
                            "pkey TEXT NOT NULL, incomplete TEXT, correct TEXT, " +
                            "incorrect TEXT, review TEXT, examination TEXT, predict TEXT, " +
                            "questionIds TEXT, PRIMARY KEY(pkey))",
                    "IFNULL(pkey, ''), incomplete, correct, incorrect, review, examination, predict, questionIds"
                ),
                Triple(
                    "Marking", "CREATE TABLE Marking (" +
                            "[AppID] TEXT NOT NULL, " +
                            "[UID] TEXT NOT NULL, " +
                            "[SpanID] TEXT NOT NULL, " +
                            "[Text] TEXT, " +
                            "[Color] TEXT, " +
                            "[Date] TEXT, " +
                            "PRIMARY KEY(AppID, UID, SpanID))",
                    "IFNULL([AppID], ''), IFNULL([UID], ''), IFNULL([SpanID], ''), [Text], [Color], [Date]"
                )
            ).forEach { (table, newCreate, replaceText) ->
                database.execSQL("ALTER TABLE $table rename to Old_$table")
                // Each Triple holds the table name, its new CREATE statement and the SELECT list
                // used to fill it, and each list names the old columns in the new column order.
                database.execSQL(newCreate)
                // IFNULL replaces NULL key parts with '' so the NOT NULL constraints hold; for
                // example, a History row (NULL, 'u1', 'p1') becomes ('', 'u1', 'p1'). Rows whose
                // keys become equal after that violate the primary key and make the INSERT throw.
                database.execSQL("INSERT INTO $table SELECT $replaceText FROM Old_$table")
                // As in the first pass, each Old_<name> is removed, so only the rebuilt table
                // remains when migrate returns.
                database.execSQL("DROP TABLE Old_$table")
            }
        }
    }
