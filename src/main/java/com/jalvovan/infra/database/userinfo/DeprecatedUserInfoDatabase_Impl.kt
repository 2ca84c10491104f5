/*
 * Builds and checks the SQLite schema of the user-info store, then hands out one data-access
 * object per table, all sharing this database instance. Room drives the open process through the
 * delegate from createOpenDelegate. It calls createAllTables for a new file and runs onPreMigrate
 * and onPostMigrate around migrations. It then uses onValidateSchema to compare the live tables
 * with the expected ones, and calls onOpen when the connection is ready. The same fifteen table
 * names appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means changing all five places in step. Each DAO
 * is created lazily, once, on first request, and reused after that.
 */
package com.jalvovan.infra.database.userinfo

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.jalvovan.infra.database.userinfo.dao.DeprecatedAdoptDrugDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedAdoptDrugDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedBookmarkDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedBookmarkDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDirectoryDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedDirectoryDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedHistoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedHistoryDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageBlockDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageBlockDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageLineNumberDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageLineNumberDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMarkingDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMarkingDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMemoDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMemoDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseAnswerDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseAnswerDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseFilterDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseFilterDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedSearchWordsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedSearchWordsDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedStickyDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedStickyDao_Impl
import com.jalvovan.infra.database.userinfo.dao.DeprecatedTextLineNumberDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedTextLineNumberDao_Impl

import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * Concrete database behind DeprecatedUserInfoDatabase. It owns the schema definition and the
 * fifteen cached DAO holders below. The suppressions cover the unchecked casts and deprecated
 * types used across the class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DeprecatedUserInfoDatabase_Impl : DeprecatedUserInfoDatabase() {
  /**
   * Created on the first adoptDrugDao() call and reused after that. Kotlin's default lazy is
   * synchronized, so two threads calling at once still share a single instance.
   */
  private val _deprecatedAdoptDrugDao: Lazy<DeprecatedAdoptDrugDao> = lazy {
    DeprecatedAdoptDrugDao_Impl(this)
  }

  /**
   * Same lazy pattern as the other holders: bookmarkDao() builds the DAO once, passing this
   * database so its queries run on the shared connection pool.
   */
  private val _deprecatedBookmarkDao: Lazy<DeprecatedBookmarkDao> = lazy {
    DeprecatedBookmarkDao_Impl(this)
  }

  /**
   * Backs contentsDao(). It is not built until first use, so merely opening the database does not
   * create it.
   */
  private val _deprecatedContentsDao: Lazy<DeprecatedContentsDao> = lazy {
    DeprecatedContentsDao_Impl(this)
  }

  /**
   * Backs contentsDirectoryDao(). The DAO's queries target the ContentsDirectory table, whose Id
   * is an autoincrement key.
   */
  private val _deprecatedContentsDirectoryDao: Lazy<DeprecatedContentsDirectoryDao> =
      lazy {
    DeprecatedContentsDirectoryDao_Impl(this)
  }

  /**
   * Backs directoryDao(). It is created once and then returned as the same object on every call.
   */
  private val _deprecatedDirectoryDao: Lazy<DeprecatedDirectoryDao> = lazy {
    DeprecatedDirectoryDao_Impl(this)
  }

  /**
   * Backs historyDao(). It is built on first access using this database as its owner.
   */
  private val _deprecatedHistoryDao: Lazy<DeprecatedHistoryDao> = lazy {
    DeprecatedHistoryDao_Impl(this)
  }

  /**
   * Backs imageBlockDao(). It is created lazily, like every other holder here.
   */
  private val _deprecatedImageBlockDao: Lazy<DeprecatedImageBlockDao> = lazy {
    DeprecatedImageBlockDao_Impl(this)
  }

  /**
   * Backs imageLineNumberDao(). It is built once and shared by all callers.
   */
  private val _deprecatedImageLineNumberDao: Lazy<DeprecatedImageLineNumberDao> = lazy {
    DeprecatedImageLineNumberDao_Impl(this)
  }

  /**
   * Backs markingDao(). It is created on first use with this database passed in.
   */
  private val _deprecatedMarkingDao: Lazy<DeprecatedMarkingDao> = lazy {
    DeprecatedMarkingDao_Impl(this)
  }

  /**
   * Backs memoDao(). It is created lazily and cached for the life of this object.
   */
  private val _deprecatedMemoDao: Lazy<DeprecatedMemoDao> = lazy {
    DeprecatedMemoDao_Impl(this)
  }

  /**
   * Backs responseAnswerDao(). It is built once, on first request.
   */
  private val _deprecatedResponseAnswerDao: Lazy<DeprecatedResponseAnswerDao> = lazy {
    DeprecatedResponseAnswerDao_Impl(this)
  }

  /**
   * Backs responseFilterDao(). It is created on first use and reused after that.
   */
  private val _deprecatedResponseFilterDao: Lazy<DeprecatedResponseFilterDao> =
      lazy {
    DeprecatedResponseFilterDao_Impl(this)
  }

  /**
   * Backs searchWordsDao(). It is built once when first requested.
   */
  private val _deprecatedSearchWordsDao: Lazy<DeprecatedSearchWordsDao> = lazy {
    DeprecatedSearchWordsDao_Impl(this)
  }

  /**
   * Backs stickyDao(). It is created lazily and cached.
   */
  private val _deprecatedStickyDao: Lazy<DeprecatedStickyDao> = lazy {
    DeprecatedStickyDao_Impl(this)
  }

  /**
   * Backs textLineNumberDao(). This is the last of the fifteen holders, each paired with one table
   * in the schema below.
   */
  private val _deprecatedTextLineNumberDao: Lazy<DeprecatedTextLineNumberDao> = lazy {
    DeprecatedTextLineNumberDao_Impl(this)
  }

  /**
   * Returns the object Room consults to create, drop, migrate, validate and open the schema. Every
   * method on it receives the raw connection Room is working with at that step.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version Room compares with the version stored in the file
    // to decide whether migrations must run. The first hash is the same literal written into
    // room_master_table at the end of createAllTables, so the two must always be changed together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(16,
        "b259e26e329090662de26665e6ff84ea", "a7081d8798579ab1c2586561fb4e4996") {
      // Every statement uses IF NOT EXISTS, so running it against a file that already has some of
      // these tables leaves those tables and their rows untouched instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // rowid is declared as a single INTEGER primary key, so in SQLite it aliases the table's
        // internal row id. It must also appear in the expected column list below with notNull true
        // and key position 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AdoptDrug` (`rowid` INTEGER NOT NULL, `AppID` TEXT, `rCode` TEXT, `Date` TEXT, PRIMARY KEY(`rowid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `uid` TEXT, `anchor` TEXT, `title` TEXT, `BookOrder` INTEGER, PRIMARY KEY(`rowid`))")
        // Id is an INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. SQLite hands out
        // ever-increasing ids and does not reuse those of deleted rows. The validator below
        // therefore expects notNull false for this column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ContentsDirectory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DirectoryId` INTEGER, `pkey` TEXT, `AppOrder` INTEGER)")
        // Contents has thirteen columns. Apart from rowid, all of them are nullable. Any column
        // added here must also be added, with the same type and nullability, to _columnsContents
        // in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Contents` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `name` TEXT, `lkey` TEXT, `mask` TEXT, `ver` TEXT, `del` TEXT, `valid` TEXT, `trialPeriod` INTEGER, `trialRegistered` TEXT, `copyright` TEXT, `AppOrder` INTEGER, `LastCheckDate` TEXT, PRIMARY KEY(`rowid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Directory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Title` TEXT, `DispOrder` INTEGER)")
        // History is keyed by the three NOT NULL text columns together, in the order AppID, UID,
        // PageAnchor. A second row with the same triple violates the key; what happens then
        // depends on the conflict strategy each DAO write uses.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `History` (`AppID` TEXT NOT NULL, `UID` TEXT NOT NULL, `PageAnchor` TEXT NOT NULL, `Title` TEXT, `Date` TEXT, `Page` TEXT, `Nombre` TEXT, PRIMARY KEY(`AppID`, `UID`, `PageAnchor`))")
        // ImageBlock consists of its key alone: all three columns form the primary key, so a row
        // is either present or absent, with no other data.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImageBlock` (`pkey` TEXT NOT NULL, `uid` TEXT NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`pkey`, `uid`, `fileName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ImageLineNumber` (`AppID` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, `Png` TEXT, PRIMARY KEY(`AppID`, `LineNumber`, `UID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Marking` (`AppID` TEXT NOT NULL, `UID` TEXT NOT NULL, `SpanID` TEXT NOT NULL, `Text` TEXT, `Color` TEXT, `Date` TEXT, PRIMARY KEY(`AppID`, `UID`, `SpanID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Memo` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `uid` TEXT, `title` TEXT, `text` TEXT, `MemoOrder` INTEGER, PRIMARY KEY(`rowid`))")
        // ResponseAnswer is keyed by pkey, groupId and questionId. isSuccess and isReview are
        // stored as nullable TEXT, not INTEGER, and the validator expects TEXT for both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ResponseAnswer` (`pkey` TEXT NOT NULL, `groupId` TEXT NOT NULL, `questionId` TEXT NOT NULL, `isSuccess` TEXT, `isReview` TEXT, PRIMARY KEY(`pkey`, `groupId`, `questionId`))")
        // ResponseFilter has a single-column primary key, so it holds at most one row per pkey
        // value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ResponseFilter` (`pkey` TEXT NOT NULL, `incomplete` TEXT, `correct` TEXT, `incorrect` TEXT, `review` TEXT, `examination` TEXT, `predict` TEXT, `questionIds` TEXT, PRIMARY KEY(`pkey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchWords` (`rowid` INTEGER NOT NULL, `appid` TEXT, `word` TEXT, `time` TEXT, PRIMARY KEY(`rowid`))")
        // This is the only index in the schema. It must match the TableInfo.Index added for
        // SearchWords during validation in name, uniqueness (none), column (time) and order
        // (ascending), or the open fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `SearchWords_idx` ON `SearchWords` (`time`)")
        // Sticky uses the same AUTOINCREMENT Id as ContentsDirectory and Directory. Its X and Y
        // coordinates are stored as TEXT, not as numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Sticky` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkey` TEXT, `Page` TEXT, `Nombre` TEXT, `Name` TEXT, `Title` TEXT, `Text` TEXT, `Color` TEXT, `X` TEXT, `Y` TEXT, `CDate` TEXT, `UDate` TEXT, `StickyOrder` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TextLineNumber` (`AppID` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, PRIMARY KEY(`AppID`, `LineNumber`, `UID`))")
        // room_master_table holds the identity hash Room reads back on later opens to confirm that
        // the file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so repeated runs overwrite the
        // hash instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b259e26e329090662de26665e6ff84ea')")
      }

      // Drops only the fifteen data tables. SQLite removes SearchWords_idx together with
      // SearchWords. room_master_table is not dropped by this method.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AdoptDrug`")
        connection.execSQL("DROP TABLE IF EXISTS `Bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `ContentsDirectory`")
        connection.execSQL("DROP TABLE IF EXISTS `Contents`")
        connection.execSQL("DROP TABLE IF EXISTS `Directory`")
        connection.execSQL("DROP TABLE IF EXISTS `History`")
        connection.execSQL("DROP TABLE IF EXISTS `ImageBlock`")
        connection.execSQL("DROP TABLE IF EXISTS `ImageLineNumber`")
        connection.execSQL("DROP TABLE IF EXISTS `Marking`")
        connection.execSQL("DROP TABLE IF EXISTS `Memo`")
        connection.execSQL("DROP TABLE IF EXISTS `ResponseAnswer`")
        connection.execSQL("DROP TABLE IF EXISTS `ResponseFilter`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchWords`")
        connection.execSQL("DROP TABLE IF EXISTS `Sticky`")
        connection.execSQL("DROP TABLE IF EXISTS `TextLineNumber`")
      }

      // Sets up change tracking on this connection, so that later writes to any table listed in
      // createInvalidationTracker reach observers of those tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Removes full-text sync triggers before any migration runs, so schema changes made by
      // migrations do not trip over them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table in turn, reads the live TableInfo from the
      // connection, and compares the two. The first mismatch ends the method with a failure, so
      // tables later in the sequence are not checked. Only when all fifteen match does it report
      // success.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAdoptDrug: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, declared type, notNull, position in the primary key (0
        // means not part of it), default value (none here), and the source marker. So ("rowid",
        // "INTEGER", true, 1) describes a non-null column that is the sole key column.
        _columnsAdoptDrug.put("rowid", TableInfo.Column("rowid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdoptDrug.put("AppID", TableInfo.Column("AppID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdoptDrug.put("rCode", TableInfo.Column("rCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdoptDrug.put("Date", TableInfo.Column("Date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // AdoptDrug has no foreign keys and no indices. The live table must have none either for
        // the comparison to pass.
        val _foreignKeysAdoptDrug: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdoptDrug: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdoptDrug: TableInfo = TableInfo("AdoptDrug", _columnsAdoptDrug,
            _foreignKeysAdoptDrug, _indicesAdoptDrug)
        // read inspects the actual table on this connection (its columns, foreign keys and
        // indices) and returns a TableInfo of the same shape as the expected one.
        val _existingAdoptDrug: TableInfo = read(connection, "AdoptDrug")
        // Equality covers the table name, every column's type, nullability and key position, and
        // the foreign keys and indices. One differing column, or one extra column in the live
        // table, is enough to fail.
        if (!_infoAdoptDrug.equals(_existingAdoptDrug)) {
          // The failure message names the table and its entity class, then prints the expected and
          // the found TableInfo one after the other. A maintainer can diff the two dumps to see
          // which column or index drifted.
          return RoomOpenDelegate.ValidationResult(false, """
              |AdoptDrug(com.jalvovan.infra.database.userinfo.entity.DeprecatedAdoptDrugEntity).
              | Expected:
              |""".trimMargin() + _infoAdoptDrug + """
              |
              | Found:
              |""".trimMargin() + _existingAdoptDrug)
        }
        // Bookmark expects six columns. Only rowid is non-null. BookOrder is a nullable INTEGER,
        // matching its CREATE statement.
        val _columnsBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookmark.put("rowid", TableInfo.Column("rowid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("pkey", TableInfo.Column("pkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("anchor", TableInfo.Column("anchor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("BookOrder", TableInfo.Column("BookOrder", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookmark: TableInfo = TableInfo("Bookmark", _columnsBookmark,
            _foreignKeysBookmark, _indicesBookmark)
        val _existingBookmark: TableInfo = read(connection, "Bookmark")
        if (!_infoBookmark.equals(_existingBookmark)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Bookmark(com.jalvovan.infra.database.userinfo.entity.DeprecatedBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingBookmark)
        }
        val _columnsContentsDirectory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Although Id is the primary key, notNull is false here. That matches how the
        // AUTOINCREMENT column was declared without NOT NULL in createAllTables; setting it to
        // true would fail against tables created by that statement.
        _columnsContentsDirectory.put("Id", TableInfo.Column("Id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContentsDirectory.put("DirectoryId", TableInfo.Column("DirectoryId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentsDirectory.put("pkey", TableInfo.Column("pkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContentsDirectory.put("AppOrder", TableInfo.Column("AppOrder", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContentsDirectory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContentsDirectory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContentsDirectory: TableInfo = TableInfo("ContentsDirectory",
            _columnsContentsDirectory, _foreignKeysContentsDirectory, _indicesContentsDirectory)
        // ContentsDirectory is checked before Contents, the same order as in createAllTables.
        // Either table mismatching stops validation at that point.
        val _existingContentsDirectory: TableInfo = read(connection, "ContentsDirectory")
        if (!_infoContentsDirectory.equals(_existingContentsDirectory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ContentsDirectory(com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsDirectoryEntity).
              | Expected:
              |""".trimMargin() + _infoContentsDirectory + """
              |
              | Found:
              |""".trimMargin() + _existingContentsDirectory)
        }
        // Contents expects all thirteen columns from its CREATE statement. trialPeriod and
        // AppOrder are INTEGER; the rest besides rowid are TEXT.
        val _columnsContents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsContents.put("rowid", TableInfo.Column("rowid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("pkey", TableInfo.Column("pkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("lkey", TableInfo.Column("lkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("mask", TableInfo.Column("mask", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("ver", TableInfo.Column("ver", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("del", TableInfo.Column("del", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("valid", TableInfo.Column("valid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("trialPeriod", TableInfo.Column("trialPeriod", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("trialRegistered", TableInfo.Column("trialRegistered", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("copyright", TableInfo.Column("copyright", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("AppOrder", TableInfo.Column("AppOrder", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsContents.put("LastCheckDate", TableInfo.Column("LastCheckDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContents: TableInfo = TableInfo("Contents", _columnsContents, _foreignKeysContents,
            _indicesContents)
        val _existingContents: TableInfo = read(connection, "Contents")
        if (!_infoContents.equals(_existingContents)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Contents(com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsEntity).
              | Expected:
              |""".trimMargin() + _infoContents + """
              |
              | Found:
              |""".trimMargin() + _existingContents)
        }
        val _columnsDirectory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Directory follows the same AUTOINCREMENT pattern as ContentsDirectory: Id has key
        // position 1 and notNull false.
        _columnsDirectory.put("Id", TableInfo.Column("Id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectory.put("Title", TableInfo.Column("Title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectory.put("DispOrder", TableInfo.Column("DispOrder", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDirectory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDirectory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDirectory: TableInfo = TableInfo("Directory", _columnsDirectory,
            _foreignKeysDirectory, _indicesDirectory)
        val _existingDirectory: TableInfo = read(connection, "Directory")
        if (!_infoDirectory.equals(_existingDirectory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Directory(com.jalvovan.infra.database.userinfo.entity.DeprecatedDirectoryEntity).
              | Expected:
              |""".trimMargin() + _infoDirectory + """
              |
              | Found:
              |""".trimMargin() + _existingDirectory)
        }
        val _columnsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key positions 1, 2 and 3 must follow the order in PRIMARY KEY(AppID, UID,
        // PageAnchor). Swapping two positions here would make validation fail even though the same
        // columns are keyed.
        _columnsHistory.put("AppID", TableInfo.Column("AppID", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("UID", TableInfo.Column("UID", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("PageAnchor", TableInfo.Column("PageAnchor", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("Title", TableInfo.Column("Title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("Date", TableInfo.Column("Date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("Page", TableInfo.Column("Page", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHistory.put("Nombre", TableInfo.Column("Nombre", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistory: TableInfo = TableInfo("History", _columnsHistory, _foreignKeysHistory,
            _indicesHistory)
        val _existingHistory: TableInfo = read(connection, "History")
        if (!_infoHistory.equals(_existingHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |History(com.jalvovan.infra.database.userinfo.entity.DeprecatedHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoHistory + """
              |
              | Found:
              |""".trimMargin() + _existingHistory)
        }
        val _columnsImageBlock: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each ImageBlock column is non-null with key positions 1 to 3, because the whole row is
        // the composite key.
        _columnsImageBlock.put("pkey", TableInfo.Column("pkey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImageBlock.put("uid", TableInfo.Column("uid", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImageBlock.put("fileName", TableInfo.Column("fileName", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImageBlock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesImageBlock: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoImageBlock: TableInfo = TableInfo("ImageBlock", _columnsImageBlock,
            _foreignKeysImageBlock, _indicesImageBlock)
        val _existingImageBlock: TableInfo = read(connection, "ImageBlock")
        if (!_infoImageBlock.equals(_existingImageBlock)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ImageBlock(com.jalvovan.infra.database.userinfo.entity.DeprecatedImageBlockEntity).
              | Expected:
              |""".trimMargin() + _infoImageBlock + """
              |
              | Found:
              |""".trimMargin() + _existingImageBlock)
        }
        val _columnsImageLineNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // ImageLineNumber keys on AppID, LineNumber, UID in that order. Png is the only non-key
        // column and is nullable.
        _columnsImageLineNumber.put("AppID", TableInfo.Column("AppID", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImageLineNumber.put("LineNumber", TableInfo.Column("LineNumber", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageLineNumber.put("UID", TableInfo.Column("UID", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImageLineNumber.put("Png", TableInfo.Column("Png", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImageLineNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesImageLineNumber: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoImageLineNumber: TableInfo = TableInfo("ImageLineNumber",
            _columnsImageLineNumber, _foreignKeysImageLineNumber, _indicesImageLineNumber)
        val _existingImageLineNumber: TableInfo = read(connection, "ImageLineNumber")
        if (!_infoImageLineNumber.equals(_existingImageLineNumber)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ImageLineNumber(com.jalvovan.infra.database.userinfo.entity.DeprecatedImageLineNumberEntity).
              | Expected:
              |""".trimMargin() + _infoImageLineNumber + """
              |
              | Found:
              |""".trimMargin() + _existingImageLineNumber)
        }
        val _columnsMarking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Marking keys on AppID, UID and SpanID. Text, Color and Date are nullable payload
        // columns.
        _columnsMarking.put("AppID", TableInfo.Column("AppID", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMarking.put("UID", TableInfo.Column("UID", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMarking.put("SpanID", TableInfo.Column("SpanID", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMarking.put("Text", TableInfo.Column("Text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMarking.put("Color", TableInfo.Column("Color", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMarking.put("Date", TableInfo.Column("Date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMarking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMarking: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMarking: TableInfo = TableInfo("Marking", _columnsMarking, _foreignKeysMarking,
            _indicesMarking)
        val _existingMarking: TableInfo = read(connection, "Marking")
        if (!_infoMarking.equals(_existingMarking)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Marking(com.jalvovan.infra.database.userinfo.entity.DeprecatedMarkingEntity).
              | Expected:
              |""".trimMargin() + _infoMarking + """
              |
              | Found:
              |""".trimMargin() + _existingMarking)
        }
        val _columnsMemo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Memo uses the same rowid key as Bookmark, with MemoOrder as a nullable INTEGER.
        _columnsMemo.put("rowid", TableInfo.Column("rowid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("pkey", TableInfo.Column("pkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("text", TableInfo.Column("text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMemo.put("MemoOrder", TableInfo.Column("MemoOrder", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMemo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMemo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMemo: TableInfo = TableInfo("Memo", _columnsMemo, _foreignKeysMemo, _indicesMemo)
        val _existingMemo: TableInfo = read(connection, "Memo")
        if (!_infoMemo.equals(_existingMemo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Memo(com.jalvovan.infra.database.userinfo.entity.DeprecatedMemoEntity).
              | Expected:
              |""".trimMargin() + _infoMemo + """
              |
              | Found:
              |""".trimMargin() + _existingMemo)
        }
        val _columnsResponseAnswer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The three key columns are non-null with positions 1 to 3. isSuccess and isReview are
        // nullable TEXT, as in the CREATE statement.
        _columnsResponseAnswer.put("pkey", TableInfo.Column("pkey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseAnswer.put("groupId", TableInfo.Column("groupId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseAnswer.put("questionId", TableInfo.Column("questionId", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseAnswer.put("isSuccess", TableInfo.Column("isSuccess", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseAnswer.put("isReview", TableInfo.Column("isReview", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResponseAnswer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesResponseAnswer: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoResponseAnswer: TableInfo = TableInfo("ResponseAnswer", _columnsResponseAnswer,
            _foreignKeysResponseAnswer, _indicesResponseAnswer)
        val _existingResponseAnswer: TableInfo = read(connection, "ResponseAnswer")
        if (!_infoResponseAnswer.equals(_existingResponseAnswer)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ResponseAnswer(com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseAnswerEntity).
              | Expected:
              |""".trimMargin() + _infoResponseAnswer + """
              |
              | Found:
              |""".trimMargin() + _existingResponseAnswer)
        }
        val _columnsResponseFilter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // pkey alone is the key (position 1). The other seven columns are nullable TEXT, including
        // questionIds.
        _columnsResponseFilter.put("pkey", TableInfo.Column("pkey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("incomplete", TableInfo.Column("incomplete", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("correct", TableInfo.Column("correct", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("incorrect", TableInfo.Column("incorrect", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("review", TableInfo.Column("review", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("examination", TableInfo.Column("examination", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("predict", TableInfo.Column("predict", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResponseFilter.put("questionIds", TableInfo.Column("questionIds", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResponseFilter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesResponseFilter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoResponseFilter: TableInfo = TableInfo("ResponseFilter", _columnsResponseFilter,
            _foreignKeysResponseFilter, _indicesResponseFilter)
        val _existingResponseFilter: TableInfo = read(connection, "ResponseFilter")
        if (!_infoResponseFilter.equals(_existingResponseFilter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ResponseFilter(com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseFilterEntity).
              | Expected:
              |""".trimMargin() + _infoResponseFilter + """
              |
              | Found:
              |""".trimMargin() + _existingResponseFilter)
        }
        val _columnsSearchWords: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // SearchWords uses a rowid key and three nullable TEXT columns. time is the column the
        // index below covers.
        _columnsSearchWords.put("rowid", TableInfo.Column("rowid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchWords.put("appid", TableInfo.Column("appid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchWords.put("word", TableInfo.Column("word", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchWords.put("time", TableInfo.Column("time", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchWords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchWords: MutableSet<TableInfo.Index> = mutableSetOf()
        // SearchWords is the only table here that expects an index. The arguments give the name,
        // unique = false, the indexed column and its sort order. A live index with another name or
        // order fails the comparison.
        _indicesSearchWords.add(TableInfo.Index("SearchWords_idx", false, listOf("time"),
            listOf("ASC")))
        val _infoSearchWords: TableInfo = TableInfo("SearchWords", _columnsSearchWords,
            _foreignKeysSearchWords, _indicesSearchWords)
        val _existingSearchWords: TableInfo = read(connection, "SearchWords")
        if (!_infoSearchWords.equals(_existingSearchWords)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchWords(com.jalvovan.infra.database.userinfo.entity.DeprecatedSearchWordsEntity).
              | Expected:
              |""".trimMargin() + _infoSearchWords + """
              |
              | Found:
              |""".trimMargin() + _existingSearchWords)
        }
        val _columnsSticky: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Sticky has thirteen columns. Id is the AUTOINCREMENT key with notNull false, and
        // StickyOrder is the only other INTEGER column.
        _columnsSticky.put("Id", TableInfo.Column("Id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("pkey", TableInfo.Column("pkey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Page", TableInfo.Column("Page", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Nombre", TableInfo.Column("Nombre", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Name", TableInfo.Column("Name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Title", TableInfo.Column("Title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Text", TableInfo.Column("Text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Color", TableInfo.Column("Color", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("X", TableInfo.Column("X", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("Y", TableInfo.Column("Y", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("CDate", TableInfo.Column("CDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("UDate", TableInfo.Column("UDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSticky.put("StickyOrder", TableInfo.Column("StickyOrder", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSticky: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSticky: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSticky: TableInfo = TableInfo("Sticky", _columnsSticky, _foreignKeysSticky,
            _indicesSticky)
        val _existingSticky: TableInfo = read(connection, "Sticky")
        if (!_infoSticky.equals(_existingSticky)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Sticky(com.jalvovan.infra.database.userinfo.entity.DeprecatedStickyEntity).
              | Expected:
              |""".trimMargin() + _infoSticky + """
              |
              | Found:
              |""".trimMargin() + _existingSticky)
        }
        val _columnsTextLineNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // TextLineNumber keys on the same three columns as ImageLineNumber, with no payload
        // column.
        _columnsTextLineNumber.put("AppID", TableInfo.Column("AppID", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTextLineNumber.put("LineNumber", TableInfo.Column("LineNumber", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTextLineNumber.put("UID", TableInfo.Column("UID", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTextLineNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTextLineNumber: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTextLineNumber: TableInfo = TableInfo("TextLineNumber", _columnsTextLineNumber,
            _foreignKeysTextLineNumber, _indicesTextLineNumber)
        val _existingTextLineNumber: TableInfo = read(connection, "TextLineNumber")
        if (!_infoTextLineNumber.equals(_existingTextLineNumber)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TextLineNumber(com.jalvovan.infra.database.userinfo.entity.DeprecatedTextLineNumberEntity).
              | Expected:
              |""".trimMargin() + _infoTextLineNumber + """
              |
              | Found:
              |""".trimMargin() + _existingTextLineNumber)
        }
        // Reached only after all fifteen tables match. The null message means there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The tracker watches the same fifteen tables that are created above. Both maps are empty: no
   * full-text shadow tables and no views are declared, so a write is reported only under the name
   * of the table written to.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdoptDrug", "Bookmark",
        "ContentsDirectory", "Contents", "Directory", "History", "ImageBlock", "ImageLineNumber",
        "Marking", "Memo", "ResponseAnswer", "ResponseFilter", "SearchWords", "Sticky",
        "TextLineNumber")
  }

  /**
   * Deletes the rows of all fifteen tables but keeps their structure. The false argument says no
   * foreign keys are involved, which matches the empty foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "AdoptDrug", "Bookmark", "ContentsDirectory", "Contents", "Directory",
        "History", "ImageBlock", "ImageLineNumber", "Marking", "Memo", "ResponseAnswer",
        "ResponseFilter", "SearchWords", "Sticky", "TextLineNumber")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room can
   * use this to check that required converters were supplied when the database was built. A DAO
   * whose list is empty needs none.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DeprecatedAdoptDrugDao::class,
        DeprecatedAdoptDrugDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedBookmarkDao::class,
        DeprecatedBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedContentsDao::class,
        DeprecatedContentsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedContentsDirectoryDao::class,
        DeprecatedContentsDirectoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedDirectoryDao::class,
        DeprecatedDirectoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedHistoryDao::class,
        DeprecatedHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedImageBlockDao::class,
        DeprecatedImageBlockDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedImageLineNumberDao::class,
        DeprecatedImageLineNumberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedMarkingDao::class,
        DeprecatedMarkingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedMemoDao::class, DeprecatedMemoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedResponseAnswerDao::class,
        DeprecatedResponseAnswerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedResponseFilterDao::class,
        DeprecatedResponseFilterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedSearchWordsDao::class,
        DeprecatedSearchWordsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedStickyDao::class,
        DeprecatedStickyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeprecatedTextLineNumberDao::class,
        DeprecatedTextLineNumberDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this always returns an empty set.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list: any schema-version upgrade must rely on migrations supplied
       * elsewhere, since none are produced here.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the cached AdoptDrug DAO, building it on the first call only.
   */
  public override fun adoptDrugDao(): DeprecatedAdoptDrugDao = _deprecatedAdoptDrugDao.value

  /**
   * Returns the single Bookmark DAO instance.
   */
  public override fun bookmarkDao(): DeprecatedBookmarkDao = _deprecatedBookmarkDao.value

  /**
   * Returns the single Contents DAO instance.
   */
  public override fun contentsDao(): DeprecatedContentsDao = _deprecatedContentsDao.value

  /**
   * Returns the single ContentsDirectory DAO instance.
   */
  public override fun contentsDirectoryDao(): DeprecatedContentsDirectoryDao =
      _deprecatedContentsDirectoryDao.value

  /**
   * Returns the single Directory DAO instance.
   */
  public override fun directoryDao(): DeprecatedDirectoryDao = _deprecatedDirectoryDao.value

  /**
   * Returns the single History DAO instance.
   */
  public override fun historyDao(): DeprecatedHistoryDao = _deprecatedHistoryDao.value

  /**
   * Returns the single ImageBlock DAO instance.
   */
  public override fun imageBlockDao(): DeprecatedImageBlockDao = _deprecatedImageBlockDao.value

  public override
      /**
       * Returns the single ImageLineNumber DAO instance.
       */
      fun imageLineNumberDao(): DeprecatedImageLineNumberDao = _deprecatedImageLineNumberDao.value

  /**
   * Returns the single Marking DAO instance.
   */
  public override fun markingDao(): DeprecatedMarkingDao = _deprecatedMarkingDao.value

  /**
   * Returns the single Memo DAO instance.
   */
  public override fun memoDao(): DeprecatedMemoDao = _deprecatedMemoDao.value

  public override
      /**
       * Returns the single ResponseAnswer DAO instance.
       */
      fun responseAnswerDao(): DeprecatedResponseAnswerDao = _deprecatedResponseAnswerDao.value

  public override
      /**
       * Returns the single ResponseFilter DAO instance.
       */
      fun responseFilterDao(): DeprecatedResponseFilterDao = _deprecatedResponseFilterDao.value

  /**
   * Returns the single SearchWords DAO instance.
   */
  public override fun searchWordsDao(): DeprecatedSearchWordsDao = _deprecatedSearchWordsDao.value

  /**
   * Returns the single Sticky DAO instance.
   */
  public override fun stickyDao(): DeprecatedStickyDao = _deprecatedStickyDao.value

  /**
   * Returns the single TextLineNumber DAO instance. Like every accessor here, repeated calls
   * return the same object.
   */
  public override fun textLineNumberDao(): DeprecatedTextLineNumberDao =
      _deprecatedTextLineNumberDao.value
}
