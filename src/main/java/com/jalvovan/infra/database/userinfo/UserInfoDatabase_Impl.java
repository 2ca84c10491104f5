/*
 * Builds and opens the SQLite schema for the user-info Room database and hands out the DAO objects
 * that read and write it. createOpenHelper wraps a RoomOpenHelper delegate that creates fifteen
 * tables on a fresh file, drops them on a destructive migration, and checks on every open that the
 * schema on disk matches the expected column, key and index layout. createInvalidationTracker
 * lists the same fifteen tables so observers hear about writes to them. clearAllTables empties
 * every table inside one transaction and then compacts the file. Each DAO is created lazily, once
 * per database instance, and receives this database as its connection source.
 */
package com.jalvovan.infra.database.userinfo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvovan.infra.database.userinfo.dao.AdoptDrugDao;
import com.jalvovan.infra.database.userinfo.dao.AdoptDrugDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.BookmarkDao;
import com.jalvovan.infra.database.userinfo.dao.BookmarkDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.BookmarkJoinContentsDao;
import com.jalvovan.infra.database.userinfo.dao.BookmarkJoinContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ContentsDao;
import com.jalvovan.infra.database.userinfo.dao.ContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao;
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao;
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.DirectoryUnionContentsDao;
import com.jalvovan.infra.database.userinfo.dao.DirectoryUnionContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.HistoryDao;
import com.jalvovan.infra.database.userinfo.dao.HistoryDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.HistoryJoinContentsDao;
import com.jalvovan.infra.database.userinfo.dao.HistoryJoinContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ImageBlockDao;
import com.jalvovan.infra.database.userinfo.dao.ImageBlockDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberDao;
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberJoinImageBlockDao;
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberJoinImageBlockDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.MarkingDao;
import com.jalvovan.infra.database.userinfo.dao.MarkingDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.MarkingJoinContentsDao;
import com.jalvovan.infra.database.userinfo.dao.MarkingJoinContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.MemoDao;
import com.jalvovan.infra.database.userinfo.dao.MemoDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.MemoJoinContentsDao;
import com.jalvovan.infra.database.userinfo.dao.MemoJoinContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ResponseAnswerDao;
import com.jalvovan.infra.database.userinfo.dao.ResponseAnswerDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.ResponseFilterDao;
import com.jalvovan.infra.database.userinfo.dao.ResponseFilterDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.SearchWordsDao;
import com.jalvovan.infra.database.userinfo.dao.SearchWordsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.StickyDao;
import com.jalvovan.infra.database.userinfo.dao.StickyDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.StickyJoinContentsDao;
import com.jalvovan.infra.database.userinfo.dao.StickyJoinContentsDao_Impl;
import com.jalvovan.infra.database.userinfo.dao.TextLineNumberDao;
import com.jalvovan.infra.database.userinfo.dao.TextLineNumberDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database behind UserInfoDatabase. The table names in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables must all stay in
 * step. A table added to one list but not the others is either never created, never validated,
 * never observed or never cleared. The DAO getters at the end return single cached instances built
 * against this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDatabase_Impl extends UserInfoDatabase {
  // Cached DAO instance, null until adoptDrugDao is first called. Like every other DAO field
  // below, it is volatile so a thread that sees it non-null without taking the lock also sees a
  // fully built object.
  private volatile AdoptDrugDao _adoptDrugDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile BookmarkJoinContentsDao _bookmarkJoinContentsDao;

  private volatile ContentsDao _contentsDao;

  private volatile ContentsJoinContentsDirectoryDao _contentsJoinContentsDirectoryDao;

  // Holds the DAO with the longest getter name. Its getter declaration is split over two lines but
  // follows the same lazy, locked pattern as the others.
  private volatile ContentsJoinContentsDirectoryJoinDirectoryDao _contentsJoinContentsDirectoryJoinDirectoryDao;

  private volatile ContentsDirectoryDao _contentsDirectoryDao;

  private volatile DirectoryDao _directoryDao;

  private volatile DirectoryUnionContentsDao _directoryUnionContentsDao;

  private volatile HistoryDao _historyDao;

  private volatile HistoryJoinContentsDao _historyJoinContentsDao;

  private volatile ImageBlockDao _imageBlockDao;

  private volatile ImageLineNumberDao _imageLineNumberDao;

  private volatile ImageLineNumberJoinImageBlockDao _imageLineNumberJoinImageBlockDao;

  private volatile MarkingDao _markingDao;

  private volatile MarkingJoinContentsDao _markingJoinContentsDao;

  private volatile MemoDao _memoDao;

  private volatile MemoJoinContentsDao _memoJoinContentsDao;

  private volatile ResponseAnswerDao _responseAnswerDao;

  private volatile ResponseFilterDao _responseFilterDao;

  private volatile SearchWordsDao _searchWordsDao;

  private volatile StickyDao _stickyDao;

  private volatile StickyJoinContentsDao _stickyJoinContentsDao;

  private volatile TextLineNumberDao _textLineNumberDao;

  // Returns the open helper Room uses for every connection. Opening a database through it runs the
  // delegate below: create on a new file, migrate or drop on a version change, then validate and
  // open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 15 passed to the delegate is the schema version; a file stored at a different version
    // goes through migration or destructive recreation before onValidateSchema runs. The first
    // string after the delegate is the same literal that createAllTables writes into
    // room_master_table, so the two must change together or a freshly created file fails the
    // identity check on its next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so a
      // partial earlier run does not make a second run fail on an existing table or index.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Declaring an INTEGER column as the sole PRIMARY KEY makes it SQLite's row id alias.
        // Without AUTOINCREMENT, an insert that leaves it unset gets one more than the current
        // maximum, so deleting the highest row lets its value be reused: with rows 1 to 5,
        // deleting 5 and inserting again yields 5.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdoptDrug` (`rowid` INTEGER NOT NULL, `AppID` TEXT, `rCode` TEXT, `Date` TEXT, PRIMARY KEY(`rowid`))");
        // BookOrder is nullable INTEGER with no default, so rows inserted without it sort as NULL
        // under SQLite's ordering rules, ahead of every number in an ascending ORDER BY.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `uid` TEXT, `anchor` TEXT, `title` TEXT, `BookOrder` INTEGER, PRIMARY KEY(`rowid`))");
        // Unlike the tables keyed on rowid, Id here is AUTOINCREMENT and has no NOT NULL.
        // onValidateSchema therefore expects notNull false for it. Ids are never reused even after
        // deletes or clearAllTables, because SQLite keeps the high-water mark in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentsDirectory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `DirectoryId` INTEGER, `pkey` TEXT, `AppOrder` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contents` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `name` TEXT, `lkey` TEXT, `mask` TEXT, `ver` TEXT, `del` TEXT, `valid` TEXT, `trialPeriod` INTEGER, `trialRegistered` TEXT, `copyright` TEXT, `AppOrder` INTEGER, `LastCheckDate` TEXT, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Directory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `Title` TEXT, `DispOrder` INTEGER)");
        // Composite key in the order AppID, UID, PageAnchor. All three are NOT NULL, so an insert
        // with any of them null fails with a constraint error rather than creating a partial key.
        // Re-inserting the same triple collides with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`AppID` TEXT NOT NULL, `UID` TEXT NOT NULL, `PageAnchor` TEXT NOT NULL, `Title` TEXT, `Date` TEXT, `Page` TEXT, `Nombre` TEXT, PRIMARY KEY(`AppID`, `UID`, `PageAnchor`))");
        // Every column of ImageBlock is part of the key, so a row can only be added or removed,
        // never updated in place. Changing fileName means deleting one key and inserting another.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageBlock` (`pkey` TEXT NOT NULL, `uid` TEXT NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`pkey`, `uid`, `fileName`))");
        // Png is the only nullable column here. The key order AppID, LineNumber, UID differs from
        // History's AppID, UID order, and onValidateSchema mirrors that order through the
        // positions 1 to 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageLineNumber` (`AppID` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, `Png` TEXT, PRIMARY KEY(`AppID`, `LineNumber`, `UID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Marking` (`AppID` TEXT NOT NULL, `UID` TEXT NOT NULL, `SpanID` TEXT NOT NULL, `Text` TEXT, `Color` TEXT, `Date` TEXT, PRIMARY KEY(`AppID`, `UID`, `SpanID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Memo` (`rowid` INTEGER NOT NULL, `pkey` TEXT, `uid` TEXT, `title` TEXT, `text` TEXT, `MemoOrder` INTEGER, PRIMARY KEY(`rowid`))");
        // isSuccess and isReview are stored as TEXT, not INTEGER. Any comparison in a DAO query
        // goes by SQLite's text rules, and validation expects exactly this affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseAnswer` (`pkey` TEXT NOT NULL, `groupId` TEXT NOT NULL, `questionId` TEXT NOT NULL, `isSuccess` TEXT, `isReview` TEXT, PRIMARY KEY(`pkey`, `groupId`, `questionId`))");
        // ResponseFilter keys on pkey alone, so it holds at most one filter row per pkey value.
        // questionIds is a single TEXT column rather than a child table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseFilter` (`pkey` TEXT NOT NULL, `incomplete` TEXT, `correct` TEXT, `incorrect` TEXT, `review` TEXT, `examination` TEXT, `predict` TEXT, `questionIds` TEXT, PRIMARY KEY(`pkey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchWords` (`rowid` INTEGER NOT NULL, `appid` TEXT, `word` TEXT, `time` TEXT, PRIMARY KEY(`rowid`))");
        // The only index in the schema. Its name, the column time and the non-unique flag must
        // match the TableInfo.Index built for SearchWords in onValidateSchema, or every open of an
        // existing file fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `SearchWords_idx` ON `SearchWords` (`time`)");
        // X and Y are stored as TEXT, as are CDate and UDate. Numeric or date ordering of these
        // columns only works if the stored strings themselves sort that way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Sticky` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkey` TEXT, `Page` TEXT, `Nombre` TEXT, `Name` TEXT, `Title` TEXT, `Text` TEXT, `Color` TEXT, `X` TEXT, `Y` TEXT, `CDate` TEXT, `UDate` TEXT, `StickyOrder` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TextLineNumber` (`AppID` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, PRIMARY KEY(`AppID`, `LineNumber`, `UID`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads back when an
        // existing file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, so re-running createAllTables
        // overwrites the stored hash instead of failing on a duplicate key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b259e26e329090662de26665e6ff84ea')");
      }

      // Called for a destructive migration. Every table is dropped so createAllTables can rebuild
      // them empty, and all stored user data in these fifteen tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // With no foreign keys declared anywhere in the schema, the drop order has no constraint
        // to respect. It simply follows the same table order as createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `AdoptDrug`");
        db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `ContentsDirectory`");
        db.execSQL("DROP TABLE IF EXISTS `Contents`");
        db.execSQL("DROP TABLE IF EXISTS `Directory`");
        db.execSQL("DROP TABLE IF EXISTS `History`");
        db.execSQL("DROP TABLE IF EXISTS `ImageBlock`");
        db.execSQL("DROP TABLE IF EXISTS `ImageLineNumber`");
        db.execSQL("DROP TABLE IF EXISTS `Marking`");
        db.execSQL("DROP TABLE IF EXISTS `Memo`");
        db.execSQL("DROP TABLE IF EXISTS `ResponseAnswer`");
        db.execSQL("DROP TABLE IF EXISTS `ResponseFilter`");
        db.execSQL("DROP TABLE IF EXISTS `SearchWords`");
        db.execSQL("DROP TABLE IF EXISTS `Sticky`");
        db.execSQL("DROP TABLE IF EXISTS `TextLineNumber`");
        // mCallbacks is the list registered on the database builder and may be null when none were
        // added, hence the guard before iterating.
        if (mCallbacks != null) {
          // The size is read once before the loop. The loop uses indexed get calls rather than an
          // iterator, so each registered callback is told about the destructive migration in
          // registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file only, not on later opens. Builder callbacks
      // can seed initial rows here because the tables already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and after validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open connection is stored before anything else so that the invalidation tracker
        // initialised on the next line, and any callback, see a usable database through this
        // object.
        mDatabase = db;
        // Installs the tracking machinery for the tables named in createInvalidationTracker. If
        // this step were skipped, observable queries on these tables would not re-run after
        // writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          // Builder callbacks receive onOpen last, once the connection and tracker are both in
          // place.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before any migration statements run, so
      // migrations do not fire stale triggers. This schema declares no FTS tables and its
      // shadow-table map is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Intentionally empty: with no FTS tables there are no sync triggers to recreate after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file and stops
      // at the first mismatch. The checks run in the same table order as createAllTables. A false
      // result carries a message naming the table, its entity class, and both layouts, and
      // RoomOpenHelper treats it as a failed open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 means
        // not in the key), default value and origin. The map capacity equals the column count,
        // here 4.
        final HashMap<String, TableInfo.Column> _columnsAdoptDrug = new HashMap<String, TableInfo.Column>(4);
        // rowid is expected as INTEGER, not null, key position 1. This matches the NOT NULL and
        // PRIMARY KEY(rowid) in the CREATE statement for AdoptDrug.
        _columnsAdoptDrug.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdoptDrug.put("AppID", new TableInfo.Column("AppID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdoptDrug.put("rCode", new TableInfo.Column("rCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdoptDrug.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because AdoptDrug declares no foreign keys and no indices. Adding
        // either to the CREATE statement without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdoptDrug = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdoptDrug = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdoptDrug = new TableInfo("AdoptDrug", _columnsAdoptDrug, _foreignKeysAdoptDrug, _indicesAdoptDrug);
        // Reads the live table definition from the opened file. A missing table reads back with no
        // columns, so it cannot equal the expected info and triggers the failure branch.
        final TableInfo _existingAdoptDrug = TableInfo.read(db, "AdoptDrug");
        if (!_infoAdoptDrug.equals(_existingAdoptDrug)) {
          // The message starts with the table and its entity class so a mismatch can be traced to
          // the entity whose shape changed. The expected and found layouts are appended for
          // comparison.
          return new RoomOpenHelper.ValidationResult(false, "AdoptDrug(com.jalvovan.infra.database.userinfo.entity.AdoptDrugEntity).\n"
                  + " Expected:\n" + _infoAdoptDrug + "\n"
                  + " Found:\n" + _existingAdoptDrug);
        }
        // Bookmark expects six columns with only rowid in the key. BookOrder is nullable INTEGER,
        // as created.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(6);
        _columnsBookmark.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("pkey", new TableInfo.Column("pkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("anchor", new TableInfo.Column("anchor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("BookOrder", new TableInfo.Column("BookOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "Bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.jalvovan.infra.database.userinfo.entity.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsContentsDirectory = new HashMap<String, TableInfo.Column>(4);
        // Id is expected with notNull false but key position 1. This follows from the
        // AUTOINCREMENT declaration lacking NOT NULL. Marking it true here would reject every file
        // created by createAllTables.
        _columnsContentsDirectory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsDirectory.put("DirectoryId", new TableInfo.Column("DirectoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsDirectory.put("pkey", new TableInfo.Column("pkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsDirectory.put("AppOrder", new TableInfo.Column("AppOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsDirectory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentsDirectory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsDirectory = new TableInfo("ContentsDirectory", _columnsContentsDirectory, _foreignKeysContentsDirectory, _indicesContentsDirectory);
        final TableInfo _existingContentsDirectory = TableInfo.read(db, "ContentsDirectory");
        if (!_infoContentsDirectory.equals(_existingContentsDirectory)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentsDirectory(com.jalvovan.infra.database.userinfo.entity.ContentsDirectoryEntity).\n"
                  + " Expected:\n" + _infoContentsDirectory + "\n"
                  + " Found:\n" + _existingContentsDirectory);
        }
        // Contents has the largest column set alongside Sticky, 13 columns, so the capacity is 13.
        // Every column except rowid may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(13);
        _columnsContents.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("pkey", new TableInfo.Column("pkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("lkey", new TableInfo.Column("lkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("ver", new TableInfo.Column("ver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("del", new TableInfo.Column("del", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("valid", new TableInfo.Column("valid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // trialPeriod and AppOrder are the only INTEGER columns in Contents besides rowid. The
        // other ten are TEXT, so a type change on any of them changes the expected affinity and
        // fails validation.
        _columnsContents.put("trialPeriod", new TableInfo.Column("trialPeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("trialRegistered", new TableInfo.Column("trialRegistered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("AppOrder", new TableInfo.Column("AppOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("LastCheckDate", new TableInfo.Column("LastCheckDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("Contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(db, "Contents");
        if (!_infoContents.equals(_existingContents)) {
          return new RoomOpenHelper.ValidationResult(false, "Contents(com.jalvovan.infra.database.userinfo.entity.ContentsEntity).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        // Directory mirrors ContentsDirectory's key style: an AUTOINCREMENT Id expected as
        // nullable with key position 1.
        final HashMap<String, TableInfo.Column> _columnsDirectory = new HashMap<String, TableInfo.Column>(3);
        _columnsDirectory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectory.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectory.put("DispOrder", new TableInfo.Column("DispOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirectory = new TableInfo("Directory", _columnsDirectory, _foreignKeysDirectory, _indicesDirectory);
        final TableInfo _existingDirectory = TableInfo.read(db, "Directory");
        if (!_infoDirectory.equals(_existingDirectory)) {
          return new RoomOpenHelper.ValidationResult(false, "Directory(com.jalvovan.infra.database.userinfo.entity.DirectoryEntity).\n"
                  + " Expected:\n" + _infoDirectory + "\n"
                  + " Found:\n" + _existingDirectory);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(7);
        // Key positions 1, 2 and 3 for AppID, UID and PageAnchor must follow the order inside
        // PRIMARY KEY(...) in createAllTables. Swapping UID and PageAnchor in the CREATE statement
        // alone would make the found positions 1, 3, 2 and fail this check.
        _columnsHistory.put("AppID", new TableInfo.Column("AppID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("UID", new TableInfo.Column("UID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("PageAnchor", new TableInfo.Column("PageAnchor", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("Page", new TableInfo.Column("Page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("Nombre", new TableInfo.Column("Nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "History");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "History(com.jalvovan.infra.database.userinfo.entity.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsImageBlock = new HashMap<String, TableInfo.Column>(3);
        // All three ImageBlock columns are both not null and in the key, at positions 1 to 3. No
        // column is outside the key.
        _columnsImageBlock.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBlock.put("uid", new TableInfo.Column("uid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBlock.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageBlock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageBlock = new TableInfo("ImageBlock", _columnsImageBlock, _foreignKeysImageBlock, _indicesImageBlock);
        final TableInfo _existingImageBlock = TableInfo.read(db, "ImageBlock");
        if (!_infoImageBlock.equals(_existingImageBlock)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageBlock(com.jalvovan.infra.database.userinfo.entity.ImageBlockEntity).\n"
                  + " Expected:\n" + _infoImageBlock + "\n"
                  + " Found:\n" + _existingImageBlock);
        }
        final HashMap<String, TableInfo.Column> _columnsImageLineNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsImageLineNumber.put("AppID", new TableInfo.Column("AppID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageLineNumber.put("LineNumber", new TableInfo.Column("LineNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageLineNumber.put("UID", new TableInfo.Column("UID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Png has key position 0 and notNull false, so it is the one column of ImageLineNumber
        // that may be absent.
        _columnsImageLineNumber.put("Png", new TableInfo.Column("Png", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageLineNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageLineNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageLineNumber = new TableInfo("ImageLineNumber", _columnsImageLineNumber, _foreignKeysImageLineNumber, _indicesImageLineNumber);
        final TableInfo _existingImageLineNumber = TableInfo.read(db, "ImageLineNumber");
        if (!_infoImageLineNumber.equals(_existingImageLineNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageLineNumber(com.jalvovan.infra.database.userinfo.entity.ImageLineNumberEntity).\n"
                  + " Expected:\n" + _infoImageLineNumber + "\n"
                  + " Found:\n" + _existingImageLineNumber);
        }
        // Marking keys on AppID, UID and SpanID in that order. Text, Color and Date are optional.
        final HashMap<String, TableInfo.Column> _columnsMarking = new HashMap<String, TableInfo.Column>(6);
        _columnsMarking.put("AppID", new TableInfo.Column("AppID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarking.put("UID", new TableInfo.Column("UID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarking.put("SpanID", new TableInfo.Column("SpanID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarking.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarking.put("Color", new TableInfo.Column("Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarking.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarking = new TableInfo("Marking", _columnsMarking, _foreignKeysMarking, _indicesMarking);
        final TableInfo _existingMarking = TableInfo.read(db, "Marking");
        if (!_infoMarking.equals(_existingMarking)) {
          return new RoomOpenHelper.ValidationResult(false, "Marking(com.jalvovan.infra.database.userinfo.entity.MarkingEntity).\n"
                  + " Expected:\n" + _infoMarking + "\n"
                  + " Found:\n" + _existingMarking);
        }
        // Memo follows Bookmark's layout: a rowid key at position 1, then nullable pkey, uid and
        // text columns, and an INTEGER ordering column.
        final HashMap<String, TableInfo.Column> _columnsMemo = new HashMap<String, TableInfo.Column>(6);
        _columnsMemo.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("pkey", new TableInfo.Column("pkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("MemoOrder", new TableInfo.Column("MemoOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemo = new TableInfo("Memo", _columnsMemo, _foreignKeysMemo, _indicesMemo);
        final TableInfo _existingMemo = TableInfo.read(db, "Memo");
        if (!_infoMemo.equals(_existingMemo)) {
          return new RoomOpenHelper.ValidationResult(false, "Memo(com.jalvovan.infra.database.userinfo.entity.MemoEntity).\n"
                  + " Expected:\n" + _infoMemo + "\n"
                  + " Found:\n" + _existingMemo);
        }
        // ResponseAnswer's key is pkey, groupId, questionId at positions 1 to 3. The two status
        // columns stay nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsResponseAnswer = new HashMap<String, TableInfo.Column>(5);
        _columnsResponseAnswer.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseAnswer.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseAnswer.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseAnswer.put("isSuccess", new TableInfo.Column("isSuccess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseAnswer.put("isReview", new TableInfo.Column("isReview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseAnswer = new TableInfo("ResponseAnswer", _columnsResponseAnswer, _foreignKeysResponseAnswer, _indicesResponseAnswer);
        final TableInfo _existingResponseAnswer = TableInfo.read(db, "ResponseAnswer");
        if (!_infoResponseAnswer.equals(_existingResponseAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "ResponseAnswer(com.jalvovan.infra.database.userinfo.entity.ResponseAnswerEntity).\n"
                  + " Expected:\n" + _infoResponseAnswer + "\n"
                  + " Found:\n" + _existingResponseAnswer);
        }
        // Only pkey is in the key and not null. The seven other columns, including questionIds,
        // are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsResponseFilter = new HashMap<String, TableInfo.Column>(8);
        _columnsResponseFilter.put("pkey", new TableInfo.Column("pkey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("incomplete", new TableInfo.Column("incomplete", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("correct", new TableInfo.Column("correct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("incorrect", new TableInfo.Column("incorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("review", new TableInfo.Column("review", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("examination", new TableInfo.Column("examination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("predict", new TableInfo.Column("predict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseFilter.put("questionIds", new TableInfo.Column("questionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseFilter = new TableInfo("ResponseFilter", _columnsResponseFilter, _foreignKeysResponseFilter, _indicesResponseFilter);
        final TableInfo _existingResponseFilter = TableInfo.read(db, "ResponseFilter");
        if (!_infoResponseFilter.equals(_existingResponseFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "ResponseFilter(com.jalvovan.infra.database.userinfo.entity.ResponseFilterEntity).\n"
                  + " Expected:\n" + _infoResponseFilter + "\n"
                  + " Found:\n" + _existingResponseFilter);
        }
        // SearchWords is the one table whose index set is not empty. Its four columns follow the
        // rowid-keyed pattern.
        final HashMap<String, TableInfo.Column> _columnsSearchWords = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchWords.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchWords.put("appid", new TableInfo.Column("appid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchWords.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchWords.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchWords = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because exactly one index is expected.
        final HashSet<TableInfo.Index> _indicesSearchWords = new HashSet<TableInfo.Index>(1);
        // Expected index: name SearchWords_idx, not unique, on time in ascending order. This is
        // what CREATE INDEX without a direction produces, so a DESC or UNIQUE added to the CREATE
        // statement must be mirrored here.
        _indicesSearchWords.add(new TableInfo.Index("SearchWords_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoSearchWords = new TableInfo("SearchWords", _columnsSearchWords, _foreignKeysSearchWords, _indicesSearchWords);
        final TableInfo _existingSearchWords = TableInfo.read(db, "SearchWords");
        if (!_infoSearchWords.equals(_existingSearchWords)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchWords(com.jalvovan.infra.database.userinfo.entity.SearchWordsEntity).\n"
                  + " Expected:\n" + _infoSearchWords + "\n"
                  + " Found:\n" + _existingSearchWords);
        }
        // Sticky's 13 columns include an AUTOINCREMENT Id expected nullable at key position 1.
        // StickyOrder is its only other INTEGER column.
        final HashMap<String, TableInfo.Column> _columnsSticky = new HashMap<String, TableInfo.Column>(13);
        _columnsSticky.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("pkey", new TableInfo.Column("pkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Page", new TableInfo.Column("Page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Nombre", new TableInfo.Column("Nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Color", new TableInfo.Column("Color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("X", new TableInfo.Column("X", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("Y", new TableInfo.Column("Y", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("CDate", new TableInfo.Column("CDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("UDate", new TableInfo.Column("UDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticky.put("StickyOrder", new TableInfo.Column("StickyOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticky = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticky = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSticky = new TableInfo("Sticky", _columnsSticky, _foreignKeysSticky, _indicesSticky);
        final TableInfo _existingSticky = TableInfo.read(db, "Sticky");
        if (!_infoSticky.equals(_existingSticky)) {
          return new RoomOpenHelper.ValidationResult(false, "Sticky(com.jalvovan.infra.database.userinfo.entity.StickyEntity).\n"
                  + " Expected:\n" + _infoSticky + "\n"
                  + " Found:\n" + _existingSticky);
        }
        // TextLineNumber matches ImageLineNumber's key, AppID, LineNumber, UID, but has no payload
        // column. Every row is pure key.
        final HashMap<String, TableInfo.Column> _columnsTextLineNumber = new HashMap<String, TableInfo.Column>(3);
        _columnsTextLineNumber.put("AppID", new TableInfo.Column("AppID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextLineNumber.put("LineNumber", new TableInfo.Column("LineNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextLineNumber.put("UID", new TableInfo.Column("UID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextLineNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextLineNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextLineNumber = new TableInfo("TextLineNumber", _columnsTextLineNumber, _foreignKeysTextLineNumber, _indicesTextLineNumber);
        final TableInfo _existingTextLineNumber = TableInfo.read(db, "TextLineNumber");
        if (!_infoTextLineNumber.equals(_existingTextLineNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "TextLineNumber(com.jalvovan.infra.database.userinfo.entity.TextLineNumberEntity).\n"
                  + " Expected:\n" + _infoTextLineNumber + "\n"
                  + " Found:\n" + _existingTextLineNumber);
        }
        // Reached only when all fifteen tables matched. A null message is passed because nothing
        // needs reporting.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b259e26e329090662de26665e6ff84ea", "a766dff6d37be9db4ebfff056afab8ec");
    // The file name comes from the Room configuration; a null name gives an in-memory database
    // under SupportSQLiteOpenHelper. The RoomOpenHelper above is installed as the callback, so
    // every create, upgrade, downgrade and open on this helper runs through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Uses whichever helper factory the Room builder was given. The returned helper is not opened
    // here; the first connection request opens it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room tracks for observable queries and for invalidation after
  // writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table has shadow content tables to map back to a visible table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no database views, so no view needs mapping to its
    // underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The fifteen names must match the created tables exactly. A table left out here still works
    // for plain queries, but observers of it are never notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdoptDrug","Bookmark","ContentsDirectory","Contents","Directory","History","ImageBlock","ImageLineNumber","Marking","Memo","ResponseAnswer","ResponseFilter","SearchWords","Sticky","TextLineNumber");
  }

  // Deletes every row from every table, keeping the schema. The wipe is one transaction, so either
  // all fifteen tables are emptied or, if a statement throws, none are.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    // The writable connection is fetched outside the try, so a failure to open the file propagates
    // without running the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys exist in the schema, so the deletes can run in any order without
      // constraint errors.
      _db.execSQL("DELETE FROM `AdoptDrug`");
      _db.execSQL("DELETE FROM `Bookmark`");
      _db.execSQL("DELETE FROM `ContentsDirectory`");
      _db.execSQL("DELETE FROM `Contents`");
      // Emptying Directory, ContentsDirectory and Sticky does not reset their AUTOINCREMENT
      // counters: if Directory's last Id was 7, the next insert after clearing still gets 8.
      _db.execSQL("DELETE FROM `Directory`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `ImageBlock`");
      _db.execSQL("DELETE FROM `ImageLineNumber`");
      _db.execSQL("DELETE FROM `Marking`");
      _db.execSQL("DELETE FROM `Memo`");
      _db.execSQL("DELETE FROM `ResponseAnswer`");
      _db.execSQL("DELETE FROM `ResponseFilter`");
      _db.execSQL("DELETE FROM `SearchWords`");
      _db.execSQL("DELETE FROM `Sticky`");
      _db.execSQL("DELETE FROM `TextLineNumber`");
      // Marks the transaction for commit. If any DELETE throws first, this is skipped and
      // endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded. The steps after it run in both
      // cases.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions are copied into the main file
      // before compaction. The returned cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened an outer
      // transaction, it is still active after endTransaction, and compaction is skipped rather
      // than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 24 DAO interfaces to the converter classes its implementation says it needs.
  // Room uses this map to check that converters supplied through the builder cover every DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdoptDrugDao.class, AdoptDrugDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkJoinContentsDao.class, BookmarkJoinContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsDao.class, ContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsJoinContentsDirectoryDao.class, ContentsJoinContentsDirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsJoinContentsDirectoryJoinDirectoryDao.class, ContentsJoinContentsDirectoryJoinDirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsDirectoryDao.class, ContentsDirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectoryDao.class, DirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectoryUnionContentsDao.class, DirectoryUnionContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryJoinContentsDao.class, HistoryJoinContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageBlockDao.class, ImageBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageLineNumberDao.class, ImageLineNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageLineNumberJoinImageBlockDao.class, ImageLineNumberJoinImageBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkingDao.class, MarkingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkingJoinContentsDao.class, MarkingJoinContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemoDao.class, MemoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemoJoinContentsDao.class, MemoJoinContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponseAnswerDao.class, ResponseAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponseFilterDao.class, ResponseFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchWordsDao.class, SearchWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickyDao.class, StickyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickyJoinContentsDao.class, StickyJoinContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextLineNumberDao.class, TextLineNumberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are declared, so none have to be supplied on the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: no automatic migrations exist. Moving an existing file to version 15
  // relies on migrations added to the builder or on destructive recreation through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily builds the DAO once and caches it. The unlocked read serves every call after the first.
  // The locked re-check covers two threads that both saw null, so only one of them constructs the
  // implementation.
  @Override
  public AdoptDrugDao adoptDrugDao() {
    if (_adoptDrugDao != null) {
      return _adoptDrugDao;
    } else {
      // Locks on the database object itself. All 24 getters share this monitor, so first calls to
      // different DAOs briefly serialise against each other.
      synchronized(this) {
        if(_adoptDrugDao == null) {
          // The DAO receives this database as its constructor argument, and all its work goes
          // through the connection and transaction methods defined here.
          _adoptDrugDao = new AdoptDrugDao_Impl(this);
        }
        // Returns from inside the lock so the value read is the one this thread or the winning
        // thread stored.
        return _adoptDrugDao;
      }
    }
  }

  // Same once-only construction as adoptDrugDao. Repeated calls on one database instance always
  // return the same BookmarkDao object.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // The cached join DAO is built against the same database, so its queries share the transactions
  // opened on this instance.
  @Override
  public BookmarkJoinContentsDao bookmarkJoinContentsDao() {
    if (_bookmarkJoinContentsDao != null) {
      return _bookmarkJoinContentsDao;
    } else {
      synchronized(this) {
        if(_bookmarkJoinContentsDao == null) {
          _bookmarkJoinContentsDao = new BookmarkJoinContentsDao_Impl(this);
        }
        return _bookmarkJoinContentsDao;
      }
    }
  }

  // Returns the single ContentsDao for this instance. A second database instance would build its
  // own, since the cache lives in an instance field.
  @Override
  public ContentsDao contentsDao() {
    if (_contentsDao != null) {
      return _contentsDao;
    } else {
      synchronized(this) {
        if(_contentsDao == null) {
          _contentsDao = new ContentsDao_Impl(this);
        }
        return _contentsDao;
      }
    }
  }

  // Re-checking the field inside the lock is what prevents a duplicate
  // ContentsJoinContentsDirectoryDao_Impl when two threads race on the first call.
  @Override
  public ContentsJoinContentsDirectoryDao contentsJoinContentsDirectoryDao() {
    if (_contentsJoinContentsDirectoryDao != null) {
      return _contentsJoinContentsDirectoryDao;
    } else {
      synchronized(this) {
        if(_contentsJoinContentsDirectoryDao == null) {
          _contentsJoinContentsDirectoryDao = new ContentsJoinContentsDirectoryDao_Impl(this);
        }
        return _contentsJoinContentsDirectoryDao;
      }
    }
  }

  // Follows the same double-checked pattern despite the parameter list wrapping onto a second
  // line.
  @Override
  public ContentsJoinContentsDirectoryJoinDirectoryDao contentsJoinContentsDirectoryJoinDirectoryDao(
      ) {
    if (_contentsJoinContentsDirectoryJoinDirectoryDao != null) {
      return _contentsJoinContentsDirectoryJoinDirectoryDao;
    } else {
      synchronized(this) {
        if(_contentsJoinContentsDirectoryJoinDirectoryDao == null) {
          _contentsJoinContentsDirectoryJoinDirectoryDao = new ContentsJoinContentsDirectoryJoinDirectoryDao_Impl(this);
        }
        return _contentsJoinContentsDirectoryJoinDirectoryDao;
      }
    }
  }

  // ContentsDirectoryDao is cached separately from the join DAOs above even though their names
  // overlap; each field caches only its own type.
  @Override
  public ContentsDirectoryDao contentsDirectoryDao() {
    if (_contentsDirectoryDao != null) {
      return _contentsDirectoryDao;
    } else {
      synchronized(this) {
        if(_contentsDirectoryDao == null) {
          _contentsDirectoryDao = new ContentsDirectoryDao_Impl(this);
        }
        return _contentsDirectoryDao;
      }
    }
  }

  // First call constructs DirectoryDao_Impl under the shared lock; later calls return the volatile
  // field without locking.
  @Override
  public DirectoryDao directoryDao() {
    if (_directoryDao != null) {
      return _directoryDao;
    } else {
      synchronized(this) {
        if(_directoryDao == null) {
          _directoryDao = new DirectoryDao_Impl(this);
        }
        return _directoryDao;
      }
    }
  }

  // The union DAO is created on demand like the rest; nothing constructs it at open time.
  @Override
  public DirectoryUnionContentsDao directoryUnionContentsDao() {
    if (_directoryUnionContentsDao != null) {
      return _directoryUnionContentsDao;
    } else {
      synchronized(this) {
        if(_directoryUnionContentsDao == null) {
          _directoryUnionContentsDao = new DirectoryUnionContentsDao_Impl(this);
        }
        return _directoryUnionContentsDao;
      }
    }
  }

  // HistoryDao is built lazily. Asking for it does not open the database; that happens when one of
  // its methods first needs a connection.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // Same caching as historyDao, kept in its own field so the two DAOs are independent objects.
  @Override
  public HistoryJoinContentsDao historyJoinContentsDao() {
    if (_historyJoinContentsDao != null) {
      return _historyJoinContentsDao;
    } else {
      synchronized(this) {
        if(_historyJoinContentsDao == null) {
          _historyJoinContentsDao = new HistoryJoinContentsDao_Impl(this);
        }
        return _historyJoinContentsDao;
      }
    }
  }

  // Returns the cached ImageBlockDao, constructing it under the lock on the first call only.
  @Override
  public ImageBlockDao imageBlockDao() {
    if (_imageBlockDao != null) {
      return _imageBlockDao;
    } else {
      synchronized(this) {
        if(_imageBlockDao == null) {
          _imageBlockDao = new ImageBlockDao_Impl(this);
        }
        return _imageBlockDao;
      }
    }
  }

  // The null test before the lock avoids taking the monitor on every call once the DAO exists.
  @Override
  public ImageLineNumberDao imageLineNumberDao() {
    if (_imageLineNumberDao != null) {
      return _imageLineNumberDao;
    } else {
      synchronized(this) {
        if(_imageLineNumberDao == null) {
          _imageLineNumberDao = new ImageLineNumberDao_Impl(this);
        }
        return _imageLineNumberDao;
      }
    }
  }

  // Lazily created join DAO. Like every getter here, it never returns null because construction
  // happens before the return inside the lock.
  @Override
  public ImageLineNumberJoinImageBlockDao imageLineNumberJoinImageBlockDao() {
    if (_imageLineNumberJoinImageBlockDao != null) {
      return _imageLineNumberJoinImageBlockDao;
    } else {
      synchronized(this) {
        if(_imageLineNumberJoinImageBlockDao == null) {
          _imageLineNumberJoinImageBlockDao = new ImageLineNumberJoinImageBlockDao_Impl(this);
        }
        return _imageLineNumberJoinImageBlockDao;
      }
    }
  }

  // Returns the single MarkingDao for this instance, built on first use.
  @Override
  public MarkingDao markingDao() {
    if (_markingDao != null) {
      return _markingDao;
    } else {
      synchronized(this) {
        if(_markingDao == null) {
          _markingDao = new MarkingDao_Impl(this);
        }
        return _markingDao;
      }
    }
  }

  // Same pattern; the join DAO and markingDao are separate instances sharing one database.
  @Override
  public MarkingJoinContentsDao markingJoinContentsDao() {
    if (_markingJoinContentsDao != null) {
      return _markingJoinContentsDao;
    } else {
      synchronized(this) {
        if(_markingJoinContentsDao == null) {
          _markingJoinContentsDao = new MarkingJoinContentsDao_Impl(this);
        }
        return _markingJoinContentsDao;
      }
    }
  }

  // MemoDao is cached in a volatile field, so a thread that skips the lock still sees the fully
  // constructed object.
  @Override
  public MemoDao memoDao() {
    if (_memoDao != null) {
      return _memoDao;
    } else {
      synchronized(this) {
        if(_memoDao == null) {
          _memoDao = new MemoDao_Impl(this);
        }
        return _memoDao;
      }
    }
  }

  // Builds MemoJoinContentsDao_Impl once under the shared monitor.
  @Override
  public MemoJoinContentsDao memoJoinContentsDao() {
    if (_memoJoinContentsDao != null) {
      return _memoJoinContentsDao;
    } else {
      synchronized(this) {
        if(_memoJoinContentsDao == null) {
          _memoJoinContentsDao = new MemoJoinContentsDao_Impl(this);
        }
        return _memoJoinContentsDao;
      }
    }
  }

  // Returns the cached ResponseAnswerDao, creating it on the first call.
  @Override
  public ResponseAnswerDao responseAnswerDao() {
    if (_responseAnswerDao != null) {
      return _responseAnswerDao;
    } else {
      synchronized(this) {
        if(_responseAnswerDao == null) {
          _responseAnswerDao = new ResponseAnswerDao_Impl(this);
        }
        return _responseAnswerDao;
      }
    }
  }

  // ResponseFilterDao is constructed with this database the first time it is requested and reused
  // afterwards.
  @Override
  public ResponseFilterDao responseFilterDao() {
    if (_responseFilterDao != null) {
      return _responseFilterDao;
    } else {
      synchronized(this) {
        if(_responseFilterDao == null) {
          _responseFilterDao = new ResponseFilterDao_Impl(this);
        }
        return _responseFilterDao;
      }
    }
  }

  // Same lazy pattern for the DAO over the only indexed table.
  @Override
  public SearchWordsDao searchWordsDao() {
    if (_searchWordsDao != null) {
      return _searchWordsDao;
    } else {
      synchronized(this) {
        if(_searchWordsDao == null) {
          _searchWordsDao = new SearchWordsDao_Impl(this);
        }
        return _searchWordsDao;
      }
    }
  }

  // Returns the single StickyDao for this instance, built on demand under the lock.
  @Override
  public StickyDao stickyDao() {
    if (_stickyDao != null) {
      return _stickyDao;
    } else {
      synchronized(this) {
        if(_stickyDao == null) {
          _stickyDao = new StickyDao_Impl(this);
        }
        return _stickyDao;
      }
    }
  }

  // Join DAO cached the same way; its instance is independent of stickyDao's.
  @Override
  public StickyJoinContentsDao stickyJoinContentsDao() {
    if (_stickyJoinContentsDao != null) {
      return _stickyJoinContentsDao;
    } else {
      synchronized(this) {
        if(_stickyJoinContentsDao == null) {
          _stickyJoinContentsDao = new StickyJoinContentsDao_Impl(this);
        }
        return _stickyJoinContentsDao;
      }
    }
  }

  // Last of the 24 getters. It caches TextLineNumberDao with the same unlocked read and locked
  // re-check used throughout.
  @Override
  public TextLineNumberDao textLineNumberDao() {
    if (_textLineNumberDao != null) {
      return _textLineNumberDao;
    } else {
      synchronized(this) {
        if(_textLineNumberDao == null) {
          _textLineNumberDao = new TextLineNumberDao_Impl(this);
        }
        return _textLineNumberDao;
      }
    }
  }
}
