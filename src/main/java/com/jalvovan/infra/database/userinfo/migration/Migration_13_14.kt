/*
 * Upgrades version 13 to 14 by rebuilding thirteen tables: each is renamed to Old_<name>,
 * recreated from a new CREATE statement, refilled by a positional INSERT ... SELECT and then
 * dropped. Six tables gain an explicit rowid primary key and are copied using their old column
 * names, read at run time. Seven get NOT NULL composite keys and are copied through fixed select
 * lists that turn null key parts into ''. No statement is wrapped in try/catch, so a failure
 * throws out of migrate.
 */
package com.jalvovan.infra.database.userinfo.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_13_14: Migration = object : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // テーブル変更
        val simpleTables = mapOf(
            "Contents" to createContentsTable,
            "UserInfoSetting" to createUserInfoSettingTable,
            "Bookmark" to createBookmarkTable,
            "Memo" to createMemoTable,
            "AdoptDrug" to createAdoptDrugTable,
            "SearchWords" to createSearchWordsTable
        )
        // The old table must be renamed before the CREATE, because the new table takes over its
        // name; the map iterates in insertion order.
        simpleTables.forEach { (tableName, createStatement) ->
            database.execSQL("ALTER TABLE $tableName rename to Old_$tableName")
            database.execSQL(createStatement)
            // null fills the new leading rowid column, so SQLite assigns a fresh rowid; the old
            // table's columns must match the remaining new columns in count and order. A rowid
            // column that an earlier migration declared (Contents, Bookmark and Memo in 5 to 6,
            // SearchWords in 7 to 8) is left out like the hidden one.
            val columns = database.query("PRAGMA table_info(Old_$tableName)").use { cursor ->
                buildList { while (cursor.moveToNext()) add(cursor.getString(cursor.getColumnIndexOrThrow("name"))) }
            }.filterNot { it.equals("rowid", ignoreCase = true) }
            // For UserInfoSetting with old columns MailAddress and Password, this runs INSERT INTO
            // UserInfoSetting SELECT null, [MailAddress], [Password] FROM Old_UserInfoSetting; the
            // brackets quote each name as an identifier.
            database.execSQL("INSERT INTO $tableName SELECT null, ${columns.joinToString { "[$it]" }} FROM Old_$tableName")
            // Dropping the old copy also drops any index or trigger still attached to it.
            database.execSQL("DROP TABLE Old_$tableName")
        }
        // The index is created after the SearchWords rebuild, so it lands on the new table; any
        // same-named index on the old table went away with Old_SearchWords.
        database.execSQL("CREATE INDEX SearchWords_idx ON SearchWords(time)")

        // テーブル変更
        val complexTables = listOf(
            Triple("ImageBlock", createImageBlockTable, insertImageBlockTable),
            Triple("History", createHistoryTable, insertHistoryTable),
            Triple("TextLineNumber", createTextLineNumberTable, insertTextLineNumberTable),
            Triple("ImageLineNumber", createImageLineNumberTable, insertImageLineNumberTable),
            Triple("ResponseAnswer", createResponseAnswerTable, insertResponseAnswerTable),
            Triple("ResponseFilter", createResponseFilterTable, insertResponseFilterTable),
            Triple("Marking", createMarkingTable, insertMarkingTable)
        )
        // Here the select list is fixed per table rather than read from the old schema, so it must
        // list the old columns in the new table's column order.
        complexTables.forEach { (tableName, createStatement, insertStatement) ->
            database.execSQL("ALTER TABLE $tableName rename to Old_$tableName")
            database.execSQL(createStatement)
            // The new primary key rejects duplicates, so old rows whose keys collide once nulls
            // become '' make this INSERT throw a constraint error. Rows that already repeated a
            // key do the same.
            database.execSQL("INSERT INTO $tableName SELECT $insertStatement FROM Old_$tableName")
            database.execSQL("DROP TABLE Old_$tableName")
        }
    }

    // Each simple-table statement puts rowid first, matching the null that the insert loop places
    // at the head of its select list.
    private val createContentsTable =
        "CREATE TABLE Contents (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, name TEXT, lkey TEXT, mask TEXT, ver TEXT, del TEXT, valid TEXT, trialPeriod INTEGER, trialRegistered TEXT, copyright TEXT, AppOrder INTEGER, LastCheckDate TEXT)"

    private val createUserInfoSettingTable =
        "CREATE TABLE UserInfoSetting (rowid INTEGER NOT NULL PRIMARY KEY, [MailAddress] TEXT, [Password] TEXT)"

    private val createBookmarkTable =
        "CREATE TABLE Bookmark (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, anchor TEXT, title TEXT, BookOrder INTEGER)"

    private val createMemoTable =
        "CREATE TABLE Memo (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, title TEXT, text TEXT, MemoOrder INTEGER)"

    private val createAdoptDrugTable =
        "CREATE TABLE AdoptDrug (rowid INTEGER NOT NULL PRIMARY KEY, [AppID] TEXT, [rCode] TEXT, [Date] TEXT)"
    private val createSearchWordsTable =
        "CREATE TABLE SearchWords(rowid INTEGER NOT NULL PRIMARY KEY, appid TEXT, word TEXT, time TEXT)"

    private val createImageBlockTable =
        "CREATE TABLE ImageBlock (pkey TEXT NOT NULL, uid TEXT NOT NULL, fileName TEXT NOT NULL, PRIMARY KEY(pkey, uid, fileName))"
    // Every primary-key column is wrapped in IFNULL(..., ''), so an old row with a null fileName
    // is copied with '' and meets NOT NULL.
    private val insertImageBlockTable =
        "IFNULL(pkey, ''), IFNULL(uid, ''), IFNULL(fileName, '')"

    private val createHistoryTable =
        "CREATE TABLE History ([AppID] TEXT NOT NULL, [UID] TEXT NOT NULL, [PageAnchor] TEXT NOT NULL, [Title] TEXT, [Date] TEXT, [Page] TEXT, [Nombre] TEXT, PRIMARY KEY(AppID, UID, PageAnchor))"
    private val insertHistoryTable =
        "IFNULL([AppID], ''), IFNULL([UID], ''), IFNULL([PageAnchor], ''), [Title], [Date], [Page], [Nombre]"

    private val createTextLineNumberTable =
        "CREATE TABLE TextLineNumber ([AppID] TEXT NOT NULL, [LineNumber] TEXT NOT NULL, [UID] TEXT NOT NULL, PRIMARY KEY(AppID, LineNumber, UID))"
    private val insertTextLineNumberTable =
        "IFNULL([AppID], ''), IFNULL([LineNumber], ''), IFNULL([UID], '')"

    private val createImageLineNumberTable =
        "CREATE TABLE ImageLineNumber ([AppID] TEXT NOT NULL, [LineNumber] TEXT NOT NULL, [UID] TEXT NOT NULL, [Png] TEXT, PRIMARY KEY(AppID, LineNumber, UID))"
    private val insertImageLineNumberTable =
        "IFNULL([AppID], ''), IFNULL([LineNumber], ''), IFNULL([UID], ''), [Png]"

    private val createResponseAnswerTable =
        "CREATE TABLE ResponseAnswer (pkey TEXT NOT NULL, groupId TEXT NOT NULL, questionId TEXT NOT NULL, isSuccess TEXT, isReview TEXT, PRIMARY KEY(pkey, groupId, questionId))"
    private val insertResponseAnswerTable =
        "IFNULL(pkey, ''), IFNULL(groupId, ''), IFNULL(questionId, ''), isSuccess, isReview"

    private val createResponseFilterTable =
        "CREATE TABLE ResponseFilter (pkey TEXT NOT NULL, incomplete TEXT, correct TEXT, incorrect TEXT, review TEXT, examination TEXT, predict TEXT, questionIds TEXT, PRIMARY KEY(pkey))"
    // Only pkey belongs to the key, so only it is wrapped; the seven filter columns are copied
    // unchanged, nulls included.
    private val insertResponseFilterTable =
        "IFNULL(pkey, ''), incomplete, correct, incorrect, review, examination, predict, questionIds"

    private val createMarkingTable =
        "CREATE TABLE Marking ([AppID] TEXT NOT NULL, [UID] TEXT NOT NULL, [SpanID] TEXT NOT NULL, [Text] TEXT, [Color] TEXT, [Date] TEXT, PRIMARY KEY(AppID, UID, SpanID))"
    private val insertMarkingTable =
        "IFNULL([AppID], ''), IFNULL([UID], ''), IFNULL([SpanID], ''), [Text], [Color], [Date]"
}
