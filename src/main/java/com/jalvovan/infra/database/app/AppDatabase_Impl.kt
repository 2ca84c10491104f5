/*
 * Implements the app's Room database: it owns one lazily built instance of each data-access
 * object, supplies the SQLite schema for 25 tables, and checks a live file against that schema.
 * Room drives the class through the delegate from createOpenDelegate. A new file gets
 * createAllTables, an upgraded one is checked by onValidateSchema, and every opened connection
 * runs onOpen to switch on foreign keys and attach the invalidation tracker. The same 25 table
 * names appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. A table added or renamed must therefore change all five, together with the
 * version and identity hash.
 */
package com.jalvovan.infra.database.app

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.AdoptDrugDao_Impl
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.BookmarkDao_Impl
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao_Impl
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao_Impl
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao_Impl
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao_Impl
import com.jalvovan.infra.database.app.dao.ContentOrderDao
import com.jalvovan.infra.database.app.dao.ContentOrderDao_Impl
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.ContentsDao_Impl
import com.jalvovan.infra.database.app.dao.ContentsJoinContentOrderDao
import com.jalvovan.infra.database.app.dao.ContentsJoinContentOrderDao_Impl
import com.jalvovan.infra.database.app.dao.FolderDao
import com.jalvovan.infra.database.app.dao.FolderDao_Impl
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao_Impl
import com.jalvovan.infra.database.app.dao.FolderOrderDao
import com.jalvovan.infra.database.app.dao.FolderOrderDao_Impl
import com.jalvovan.infra.database.app.dao.HiddenContentDao
import com.jalvovan.infra.database.app.dao.HiddenContentDao_Impl
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.HistoryDao_Impl
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao_Impl
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao_Impl
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao_Impl
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao_Impl
import com.jalvovan.infra.database.app.dao.LicenseDao
import com.jalvovan.infra.database.app.dao.LicenseDao_Impl
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MarkingDao_Impl
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao_Impl
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.MemoDao_Impl
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao_Impl
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao_Impl
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao_Impl
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao_Impl
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao_Impl
import com.jalvovan.infra.database.app.dao.SearchExcludeContentDao
import com.jalvovan.infra.database.app.dao.SearchExcludeContentDao_Impl
import com.jalvovan.infra.database.app.dao.SearchHistoryDao
import com.jalvovan.infra.database.app.dao.SearchHistoryDao_Impl
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao_Impl
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.StickyDao_Impl
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao_Impl
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao_Impl
import com.jalvovan.infra.database.app.dao.UserInfoToAppMigratedUserDao
import com.jalvovan.infra.database.app.dao.UserInfoToAppMigratedUserDao_Impl

import kotlin.reflect.KClass

/**
 * Suppresses warnings such as LocalVariableName, which the underscore-prefixed locals like
 * _columnsBookmark would raise. The class extends AppDatabase and answers each of its abstract DAO
 * accessors with a lazily built implementation that receives this database instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_CAST", "LocalVariableName"])
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO field is a Kotlin lazy in the default synchronized mode. The implementation is
     * constructed once, on the first call to its accessor, and later calls from any thread get
     * that same instance. A DAO that is never asked for is never built. Every implementation is
     * handed this database object as its only constructor argument.
     */
    private val _historyDao: Lazy<HistoryDao> = lazy {
        HistoryDao_Impl(this)
    }

    private val _historyJoinContentsDao: Lazy<HistoryJoinContentsDao> = lazy {
        HistoryJoinContentsDao_Impl(this)
    }

    private val _stickyDao: Lazy<StickyDao> = lazy {
        StickyDao_Impl(this)
    }

    private val _markingDao: Lazy<MarkingDao> = lazy {
        MarkingDao_Impl(this)
    }

    private val _markingJoinContentsDao: Lazy<MarkingJoinContentsDao> = lazy {
        MarkingJoinContentsDao_Impl(this)
    }

    private val _memoDao: Lazy<MemoDao> = lazy {
        MemoDao_Impl(this)
    }

    private val _memoJoinContentsDao: Lazy<MemoJoinContentsDao> = lazy {
        MemoJoinContentsDao_Impl(this)
    }

    private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
        BookmarkDao_Impl(this)
    }

    private val _bookmarkJoinContentsDao: Lazy<BookmarkJoinContentsDao> = lazy {
        BookmarkJoinContentsDao_Impl(this)
    }

    private val _imageLineNumberJoinImageBlockDao: Lazy<ImageLineNumberJoinImageBlockDao> = lazy {
        ImageLineNumberJoinImageBlockDao_Impl(this)
    }

    private val _imageBlockDao: Lazy<ImageBlockDao> = lazy {
        ImageBlockDao_Impl(this)
    }

    private val _imageLineNumberDao: Lazy<ImageLineNumberDao> = lazy {
        ImageLineNumberDao_Impl(this)
    }

    private val _textLineNumberDao: Lazy<TextLineNumberDao> = lazy {
        TextLineNumberDao_Impl(this)
    }

    private val _responseAnswerDao: Lazy<ResponseAnswerDao> = lazy {
        ResponseAnswerDao_Impl(this)
    }

    private val _responseFilterDao: Lazy<ResponseFilterDao> = lazy {
        ResponseFilterDao_Impl(this)
    }

    private val _adoptDrugDao: Lazy<AdoptDrugDao> = lazy {
        AdoptDrugDao_Impl(this)
    }

    private val _searchWordsDao: Lazy<SearchWordsDao> = lazy {
        SearchWordsDao_Impl(this)
    }

    private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
        SearchHistoryDao_Impl(this)
    }

    private val _contentsDao: Lazy<ContentsDao> = lazy {
        ContentsDao_Impl(this)
    }

    private val _contentsJoinContentOrderDao: Lazy<ContentsJoinContentOrderDao> = lazy {
        ContentsJoinContentOrderDao_Impl(this)
    }

    private val _userInfoToAppMigratedUserDao:
            Lazy<UserInfoToAppMigratedUserDao> = lazy {
      UserInfoToAppMigratedUserDao_Impl(this)
    }

    private val _contentAccessLogDao: Lazy<ContentAccessLogDao> = lazy {
        ContentAccessLogDao_Impl(this)
    }

    private val _contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao: Lazy<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao> =
        lazy {
      ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao_Impl(this)
    }

    private val _licenseDao: Lazy<LicenseDao> = lazy {
        LicenseDao_Impl(this)
    }

    private val _purchasedContentDao: Lazy<PurchasedContentDao> = lazy {
        PurchasedContentDao_Impl(this)
    }

    private val _purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao: Lazy<PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao> =
        lazy {
      PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao_Impl(this)
    }

    private val _folderDao: Lazy<FolderDao> = lazy {
        FolderDao_Impl(this)
    }

    private val _folderJoinFolderOrderDao: Lazy<FolderJoinFolderOrderDao> =
        lazy {
      FolderJoinFolderOrderDao_Impl(this)
    }

    private val _contentOrderDao: Lazy<ContentOrderDao> =
        lazy {
      ContentOrderDao_Impl(this)
    }

    private val _folderOrderDao: Lazy<FolderOrderDao> =
        lazy {
      FolderOrderDao_Impl(this)
    }


    private val _hiddenContentDao: Lazy<HiddenContentDao> =
        lazy {
      HiddenContentDao_Impl(this)
    }

    private val _trialExpirationDao: Lazy<TrialExpirationDao> =
        lazy {
      TrialExpirationDao_Impl(this)
    }

    private val _categoryDisplayOnBookOpenDao:
            Lazy<CategoryDisplayOnBookOpenDao> = lazy {
      CategoryDisplayOnBookOpenDao_Impl(this)
    }

    private val _searchExcludeContentDao:
            Lazy<SearchExcludeContentDao> = lazy {
      SearchExcludeContentDao_Impl(this)
    }

    /**
     * Builds the delegate Room uses to create, check and open the SQLite file. The object holds no
     * state of its own beyond the version number 2 and the two hash strings passed to its
     * constructor. Room calls createAllTables for a new file, calls onPreMigrate, onValidateSchema
     * and onPostMigrate around an upgrade, and calls onOpen each time a connection is opened.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hash string is the same value createAllTables writes into room_master_table.
        // On open, Room compares the stored value with these strings and refuses a file whose hash
        // matches neither. The string here and the one in the INSERT must therefore always change
        // together.
        val delegate = object: RoomOpenDelegate(2,
                "91eb30df12c6906e1934217fa300a4a1",
                "afb772c29302e9621060f7741dcaa0a3") {
            // Creates all 25 tables, their secondary indices and the room_master_table bookkeeping
            // row on one connection. Every statement uses IF NOT EXISTS, so an existing table is
            // left as it is even when its columns differ from these definitions; only
            // onValidateSchema detects such drift. A table may appear before the table it
            // references because SQLite resolves a foreign key's parent only when rows are
            // written.
            public override fun createAllTables(connection: SQLiteConnection) {
                // AdoptDrug declares its own column named rowid as the INTEGER primary key, which
                // makes it an alias of SQLite's built-in row id. Without AUTOINCREMENT, a freed
                // highest id can be handed out again. The table has no foreign key or index, and
                // every column rejects NULL.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `AdoptDrug` (`rowid` INTEGER NOT NULL, `SystemCode` TEXT NOT NULL, `rCode` TEXT NOT NULL, `Date` TEXT NOT NULL, PRIMARY KEY(`rowid`))")
                // Bookmark rows point at a Contents row through the pair (SystemCode, pkey). With
                // enforcement on, changing a Contents row's pkey from 'A' to 'B' rewrites the
                // matching bookmarks to 'B', and deleting that Contents row deletes them.
                // Inserting a bookmark whose pair is missing from Contents fails.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Bookmark` (`rowid` INTEGER NOT NULL, `SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `uid` TEXT NOT NULL, `anchor` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`rowid`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Indexes the child side of the foreign key. SQLite searches the child table for
                // matching rows whenever a Contents row is updated or deleted, and this index
                // keeps that search from scanning all of Bookmark. Its name must equal the one
                // expected in onValidateSchema.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_Bookmark_SystemCode_pkey` ON `Bookmark` (`SystemCode`, `pkey`)")
                // The primary key is exactly the foreign key pair, so each Contents row has at
                // most one CategoryDisplayOnBookOpen row. The primary key's own index already
                // serves the cascade lookups, and no separate index is declared.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `CategoryDisplayOnBookOpen` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Has the same one-row-per-Contents shape as CategoryDisplayOnBookOpen, adding
                // lastAccessDate stored as INTEGER. Writing a second row for an existing
                // (SystemCode, pkey) pair violates the primary key, and the row disappears with
                // its Contents row.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ContentAccessLog` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `lastAccessDate` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // ContentOrder has no foreign key, so its rows survive deletion of the Contents
                // row they name. The three-column key lets one content hold one DisplayOrder per
                // parent folder: ('S','p1','f1',0) and ('S','p1','f2',3) can coexist, while a
                // second row for ('S','p1','f1') conflicts.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ContentOrder` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `ParentFolderId` TEXT NOT NULL, `DisplayOrder` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`, `ParentFolderId`))")
                // Contents is keyed by its rowid alias, not by (SystemCode, pkey), yet that pair
                // is what Bookmark, CategoryDisplayOnBookOpen, ContentAccessLog, History, Marking,
                // SearchExcludeContent and Sticky reference. With enforcement on, deleting one
                // Contents row therefore removes the matching rows of all seven.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Contents` (`rowid` INTEGER NOT NULL, `SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `name` TEXT NOT NULL, `lkey` TEXT NOT NULL, `mask` TEXT NOT NULL, `ver` TEXT NOT NULL, `valid` TEXT NOT NULL, `copyright` TEXT NOT NULL, `LastCheckDate` TEXT NOT NULL, PRIMARY KEY(`rowid`))")
                // SQLite accepts a foreign key only if the parent columns form a primary key or
                // carry a unique index, and this unique index makes (SystemCode, pkey) a valid
                // parent key. Without it, writes to the seven child tables fail with a foreign key
                // mismatch. With it, two Contents rows can never share the same pair.
                connection.execSQL(
                                "CREATE UNIQUE INDEX IF NOT EXISTS `index_Contents_SystemCode_pkey` ON `Contents` (`SystemCode`, `pkey`)")
                // Folder is keyed by (SystemCode, Id), which is also the parent key that
                // FolderOrder references, so the primary key serves as that parent key without
                // another index.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Folder` (`SystemCode` TEXT NOT NULL, `Id` TEXT NOT NULL, `Name` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `Id`))")
                // FolderOrder's key equals its foreign key, so each folder has at most one display
                // order. With enforcement on, deleting or re-keying a Folder row deletes or
                // re-keys its order row.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `FolderOrder` (`SystemCode` TEXT NOT NULL, `Id` TEXT NOT NULL, `DisplayOrder` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `Id`), FOREIGN KEY(`SystemCode`, `Id`) REFERENCES `Folder`(`SystemCode`, `Id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The primary key index starts with SystemCode, but this index starts with Id, so
                // it can serve queries that filter on Id alone.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_FolderOrder_Id` ON `FolderOrder` (`Id`)")
                // HiddenContent has no foreign key, so it can list a (SystemCode, pkey) pair that
                // Contents does not hold, and its rows stay when that Contents row is deleted.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `HiddenContent` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`))")
                // A History row is identified by content, UID and PageAnchor together. Inserting a
                // second row with all four values equal violates the primary key, while the same
                // page under another UID is a separate row. Title, Date, Page and Nombre are plain
                // TEXT, so any ordering on Date compares strings.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `History` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `UID` TEXT NOT NULL, `PageAnchor` TEXT NOT NULL, `Title` TEXT NOT NULL, `Date` TEXT NOT NULL, `Page` TEXT NOT NULL, `Nombre` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`, `UID`, `PageAnchor`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Secondary index on History's foreign key columns. Its name and column order must
                // match the expected index in onValidateSchema, or validation fails.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_History_SystemCode_pkey` ON `History` (`SystemCode`, `pkey`)")
                // Every ImageBlock column is part of the primary key, so a row carries no data
                // beyond its identity, and inserting the same four values twice conflicts.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ImageBlock` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `uid` TEXT NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`, `uid`, `fileName`))")
                // Png is the only nullable column here. The four key columns, LineNumber included,
                // are TEXT, so a LineNumber of '10' sorts before '9'.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ImageLineNumber` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, `Png` TEXT, PRIMARY KEY(`SystemCode`, `pkey`, `LineNumber`, `UID`))")
                // License keeps one INTEGER LastCheckedDate per (SystemCode, pkey) and, having no
                // foreign key, is independent of Contents.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `License` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `LastCheckedDate` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`))")
                // Marking is keyed down to SpanID inside a UID, so several spans of one UID are
                // separate rows. Like History, it cascades from Contents.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Marking` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `UID` TEXT NOT NULL, `SpanID` TEXT NOT NULL, `Text` TEXT NOT NULL, `Color` TEXT NOT NULL, `Date` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`, `UID`, `SpanID`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Without this index, an update or delete in Contents would find matching Marking
                // rows only by walking the four-column key index from its first two columns.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_Marking_SystemCode_pkey` ON `Marking` (`SystemCode`, `pkey`)")
                // Memo uses a rowid alias key. Although it is indexed on (SystemCode, pkey) below,
                // it declares no foreign key, so memos are not removed when their Contents row is
                // deleted. Any number of memos may share one content and uid.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Memo` (`rowid` INTEGER NOT NULL, `SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`rowid`))")
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_Memo_SystemCode_pkey` ON `Memo` (`SystemCode`, `pkey`)")
                // SQLite has no boolean storage class, so IsAvailable is kept as INTEGER, as are
                // PurchasedDate and SortOrder. There is one row per (SystemCode, pkey), with no
                // link to Contents.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `PurchasedContent` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `Name` TEXT NOT NULL, `PurchasedDate` INTEGER NOT NULL, `CompanyName` TEXT NOT NULL, `Copyright` TEXT NOT NULL, `Version` TEXT NOT NULL, `IsAvailable` INTEGER NOT NULL, `SortOrder` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`))")
                // ResponseAnswer keeps one row per questionId within a groupId of a content.
                // isSuccess and isReview are nullable TEXT, so a row can exist before either is
                // set.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ResponseAnswer` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `groupId` TEXT NOT NULL, `questionId` TEXT NOT NULL, `isSuccess` TEXT, `isReview` TEXT, PRIMARY KEY(`SystemCode`, `pkey`, `groupId`, `questionId`))")
                // ResponseFilter holds one row per (SystemCode, pkey), with six NOT NULL TEXT
                // columns and a nullable questionIds.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ResponseFilter` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `incomplete` TEXT NOT NULL, `correct` TEXT NOT NULL, `incorrect` TEXT NOT NULL, `review` TEXT NOT NULL, `examination` TEXT NOT NULL, `predict` TEXT NOT NULL, `questionIds` TEXT, PRIMARY KEY(`SystemCode`, `pkey`))")
                // SearchExcludeContent has the same one-row-per-Contents, cascading shape as
                // CategoryDisplayOnBookOpen, so its rows vanish with their Contents row.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `SearchExcludeContent` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`), FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // SearchHistory is keyed by SystemCode and the Query text itself. The same query
                // stored twice for one SystemCode conflicts, while the same text under two
                // SystemCodes makes two rows.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `SearchHistory` (`SystemCode` TEXT NOT NULL, `Query` TEXT NOT NULL, `UpdatedDate` INTEGER NOT NULL, PRIMARY KEY(`SystemCode`, `Query`))")
                // SearchWords uses a rowid alias key and puts no uniqueness on word, so repeated
                // words are separate rows.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `SearchWords` (`rowid` INTEGER NOT NULL, `SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `word` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`rowid`))")
                // This index is named SearchWords_idx instead of following the index_Table_column
                // pattern of the others, and onValidateSchema expects that exact name. Because
                // time is TEXT, the index orders values as strings: '9:59' sorts after '10:05',
                // while '09:59' sorts before it.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `SearchWords_idx` ON `SearchWords` (`time`)")
                // Sticky declares its key inline as INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
                // hands out strictly increasing ids, never reuses one, and records the high-water
                // mark in sqlite_sequence. It cascades from Contents like Bookmark.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `Sticky` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `Page` TEXT NOT NULL, `Nombre` TEXT NOT NULL, `Name` TEXT NOT NULL, `Title` TEXT NOT NULL, `Text` TEXT NOT NULL, `Color` TEXT NOT NULL, `X` TEXT NOT NULL, `Y` TEXT NOT NULL, `CDate` TEXT NOT NULL, `UDate` TEXT NOT NULL, FOREIGN KEY(`SystemCode`, `pkey`) REFERENCES `Contents`(`SystemCode`, `pkey`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Sticky's key is Id, so without this index an update or delete in Contents would
                // scan the whole Sticky table to find matching rows.
                connection.execSQL(
                                "CREATE INDEX IF NOT EXISTS `index_Sticky_SystemCode_pkey` ON `Sticky` (`SystemCode`, `pkey`)")
                // TextLineNumber has the same four-column key as ImageLineNumber without the Png
                // column, so its rows carry no data beyond the key.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `TextLineNumber` (`SystemCode` TEXT NOT NULL, `pkey` TEXT NOT NULL, `LineNumber` TEXT NOT NULL, `UID` TEXT NOT NULL, PRIMARY KEY(`SystemCode`, `pkey`, `LineNumber`, `UID`))")
                // TrialExpiration is keyed by pkey alone, without SystemCode, so two contents
                // sharing a pkey under different SystemCodes share one expirationDate row.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `TrialExpiration` (`pkey` TEXT NOT NULL, `expirationDate` INTEGER NOT NULL, PRIMARY KEY(`pkey`))")
                // This table has a single column: a row's presence for a SystemCode is its whole
                // content, and inserting the same SystemCode twice conflicts.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS `UserInfoToAppMigratedUser` (`SystemCode` TEXT NOT NULL, PRIMARY KEY(`SystemCode`))")
                // room_master_table is Room's own bookkeeping table. It is not an entity and is
                // left out of validation, tracking, clearing and dropping.
                connection.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id keeps exactly one row, overwriting any earlier
                // hash. The value written must equal the identity hash given to the delegate
                // constructor, or the next open is rejected.
                connection.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91eb30df12c6906e1934217fa300a4a1')")
            }

            // Drops the same 25 tables createAllTables makes, but not room_master_table, and no
            // index by name, because SQLite drops a table's indices with it. Room uses this when
            // it rebuilds a database destructively.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `AdoptDrug`")
                connection.execSQL("DROP TABLE IF EXISTS `Bookmark`")
                connection.execSQL(
                        "DROP TABLE IF EXISTS `CategoryDisplayOnBookOpen`")
                connection.execSQL("DROP TABLE IF EXISTS `ContentAccessLog`")
                connection.execSQL("DROP TABLE IF EXISTS `ContentOrder`")
                // If foreign key enforcement is on for this connection, SQLite empties Contents
                // with an implicit delete before dropping it. The cascade rules then delete the
                // matching rows of History, Marking, SearchExcludeContent and Sticky, which are
                // dropped later in this list.
                connection.execSQL("DROP TABLE IF EXISTS `Contents`")
                connection.execSQL("DROP TABLE IF EXISTS `Folder`")
                connection.execSQL("DROP TABLE IF EXISTS `FolderOrder`")
                connection.execSQL("DROP TABLE IF EXISTS `HiddenContent`")
                connection.execSQL("DROP TABLE IF EXISTS `History`")
                connection.execSQL("DROP TABLE IF EXISTS `ImageBlock`")
                connection.execSQL("DROP TABLE IF EXISTS `ImageLineNumber`")
                connection.execSQL("DROP TABLE IF EXISTS `License`")
                connection.execSQL("DROP TABLE IF EXISTS `Marking`")
                connection.execSQL("DROP TABLE IF EXISTS `Memo`")
                connection.execSQL("DROP TABLE IF EXISTS `PurchasedContent`")
                connection.execSQL("DROP TABLE IF EXISTS `ResponseAnswer`")
                connection.execSQL("DROP TABLE IF EXISTS `ResponseFilter`")
                connection.execSQL(
                        "DROP TABLE IF EXISTS `SearchExcludeContent`")
                connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
                connection.execSQL("DROP TABLE IF EXISTS `SearchWords`")
                connection.execSQL("DROP TABLE IF EXISTS `Sticky`")
                connection.execSQL("DROP TABLE IF EXISTS `TextLineNumber`")
                connection.execSQL("DROP TABLE IF EXISTS `TrialExpiration`")
                connection.execSQL(
                        "DROP TABLE IF EXISTS `UserInfoToAppMigratedUser`")
            }

            // Runs on every opened connection after the schema exists, preparing per-connection
            // state that is not kept in the file.
            public override fun onOpen(connection: SQLiteConnection) {
                // SQLite enforces foreign keys only on connections that enable them, and the
                // setting is not stored in the file. Every CASCADE clause above is inert until
                // this line has run on the connection in use.
                connection.execSQL("PRAGMA foreign_keys = ON")
                this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            // Before migrations run, Room's FTS content-sync triggers are dropped so migration SQL
            // can alter tables. createAllTables creates no such triggers, so with this schema
            // there is normally nothing to remove.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // No rows are seeded, so a new file holds empty entity tables plus the single
            // room_master_table row.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Nothing runs after migrations; the schema has already been checked by
            // onValidateSchema by this point.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables one by one, in alphabetical order, against the schema this class
            // expects. For each table it builds a TableInfo from literal column, foreign key and
            // index descriptions, then reads the live description from the connection. It returns
            // an invalid result at the first table that differs, so only the first mismatching
            // table is reported even when several differ. Only when all 25 match does it return a
            // valid result.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    ValidationResult {
                // A Column's primaryKeyPosition is 0 for a non-key column and its 1-based place in
                // the key otherwise. AdoptDrug's single-column key gives rowid position 1 and
                // every other column 0. Type, notNull and position must agree with the AdoptDrug
                // CREATE TABLE statement.
                val _columnsAdoptDrug: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAdoptDrug.put("rowid", Column(name = "rowid", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAdoptDrug.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAdoptDrug.put("rCode", Column(name = "rCode", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsAdoptDrug.put("Date", Column(name = "Date", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                // An empty expected set means the live AdoptDrug table must have no foreign keys
                // at all.
                val _foreignKeysAdoptDrug: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // AdoptDrug must also carry no explicitly created index, so an index added through
                // a migration would make the comparison fail.
                val _indicesAdoptDrug: MutableSet<TableInfo.Index> = mutableSetOf()
                // The expected TableInfo bundles the table name with the three collections; the
                // same name must be passed to read below.
                val _infoAdoptDrug: TableInfo = TableInfo(name = "AdoptDrug", columns =
                        _columnsAdoptDrug, foreignKeys = _foreignKeysAdoptDrug, indices =
                        _indicesAdoptDrug)
                val _existingAdoptDrug: TableInfo = TableInfo.Companion.read(connection,
                        "AdoptDrug")
                // Equality compares the expected and found columns, foreign keys and indices, and
                // any difference ends validation at this table.
                if (!_infoAdoptDrug.equals(other = _existingAdoptDrug)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so a failure shows which column, key or index differs.
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |AdoptDrug(com.jalvovan.infra.database.app.entity.AdoptDrugEntity).
                            | Expected:
                            |${_infoAdoptDrug}
                            | Found:
                            |${_existingAdoptDrug}
                            """.trimMargin())
                }
                // Bookmark's expected columns follow AdoptDrug's pattern of a rowid key at
                // position 1, adding one foreign key and one index.
                val _columnsBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBookmark.put("rowid", Column(name = "rowid", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("uid", Column(name = "uid", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("anchor", Column(name = "anchor", type = "TEXT", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsBookmark.put("title", Column(name = "title", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // The onDelete and onUpdate strings and both column lists must match the FOREIGN
                // KEY clause in createAllTables. A migration that rebuilt the table with ON DELETE
                // NO ACTION would fail here.
                _foreignKeysBookmark.add(element = TableInfo.ForeignKey(referenceTable =
                        "Contents", onDelete = "CASCADE", onUpdate = "CASCADE", columnNames =
                        listOf("SystemCode", "pkey"), referenceColumnNames = listOf("SystemCode",
                        "pkey")))
                val _indicesBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
                // unique = false and ASC ordering on both columns describe the plain CREATE INDEX
                // for Bookmark. Renaming the index there without renaming it here breaks
                // validation.
                _indicesBookmark.add(element = TableInfo.Index(name =
                        "index_Bookmark_SystemCode_pkey", unique = false, columns =
                        listOf("SystemCode", "pkey"), orders = listOf("ASC", "ASC")))
                val _infoBookmark: TableInfo = TableInfo(name = "Bookmark", columns =
                        _columnsBookmark, foreignKeys = _foreignKeysBookmark, indices =
                        _indicesBookmark)
                val _existingBookmark: TableInfo = TableInfo.Companion.read(connection,
                        "Bookmark")
                if (!_infoBookmark.equals(other = _existingBookmark)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Bookmark(com.jalvovan.infra.database.app.entity.BookmarkEntity).
                            | Expected:
                            |${_infoBookmark}
                            | Found:
                            |${_existingBookmark}
                            """.trimMargin())
                }
                // A composite key numbers its columns in key order: SystemCode is position 1 and
                // pkey position 2, matching PRIMARY KEY(`SystemCode`, `pkey`).
                val _columnsCategoryDisplayOnBookOpen: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsCategoryDisplayOnBookOpen.put("SystemCode", Column(name = "SystemCode",
                        type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsCategoryDisplayOnBookOpen.put("pkey", Column(name = "pkey", type = "TEXT",
                        notNull = true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCategoryDisplayOnBookOpen: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                _foreignKeysCategoryDisplayOnBookOpen.add(element = TableInfo.ForeignKey(referenceTable =
                        "Contents", onDelete = "CASCADE", onUpdate = "CASCADE", columnNames =
                        listOf("SystemCode", "pkey"), referenceColumnNames = listOf("SystemCode",
                        "pkey")))
                // No index is expected, since this table's lookups on the foreign key columns use
                // its primary key.
                val _indicesCategoryDisplayOnBookOpen: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCategoryDisplayOnBookOpen: TableInfo = TableInfo(name =
                        "CategoryDisplayOnBookOpen", columns = _columnsCategoryDisplayOnBookOpen,
                        foreignKeys = _foreignKeysCategoryDisplayOnBookOpen, indices =
                        _indicesCategoryDisplayOnBookOpen)
                val _existingCategoryDisplayOnBookOpen: TableInfo =
                        TableInfo.Companion.read(connection,
                        "CategoryDisplayOnBookOpen")
                if (!_infoCategoryDisplayOnBookOpen.equals(other =
                        _existingCategoryDisplayOnBookOpen)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |CategoryDisplayOnBookOpen(com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity).
                            | Expected:
                            |${_infoCategoryDisplayOnBookOpen}
                            | Found:
                            |${_existingCategoryDisplayOnBookOpen}
                            """.trimMargin())
                }
                // lastAccessDate is expected as INTEGER, so a migration that declared it TEXT
                // would fail validation even though SQLite would accept the data.
                val _columnsContentAccessLog: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsContentAccessLog.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContentAccessLog.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContentAccessLog.put("lastAccessDate", Column(name = "lastAccessDate", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysContentAccessLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysContentAccessLog.add(element = TableInfo.ForeignKey(referenceTable =
                        "Contents", onDelete = "CASCADE", onUpdate = "CASCADE", columnNames =
                        listOf("SystemCode", "pkey"), referenceColumnNames = listOf("SystemCode",
                        "pkey")))
                val _indicesContentAccessLog: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoContentAccessLog: TableInfo = TableInfo(name = "ContentAccessLog", columns
                        = _columnsContentAccessLog, foreignKeys = _foreignKeysContentAccessLog,
                        indices = _indicesContentAccessLog)
                val _existingContentAccessLog: TableInfo = TableInfo.Companion.read(
                        connection, "ContentAccessLog")
                if (!_infoContentAccessLog.equals(other = _existingContentAccessLog)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ContentAccessLog(com.jalvovan.infra.database.app.entity.ContentAccessLogEntity).
                            | Expected:
                            |${_infoContentAccessLog}
                            | Found:
                            |${_existingContentAccessLog}
                            """.trimMargin())
                }
                // Key positions run 1, 2 and 3 for SystemCode, pkey and ParentFolderId, with
                // DisplayOrder at 0. Reordering the PRIMARY KEY clause would change these
                // positions and fail the check.
                val _columnsContentOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsContentOrder.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContentOrder.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContentOrder.put("ParentFolderId", Column(name = "ParentFolderId", type =
                        "TEXT", notNull = true, primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContentOrder.put("DisplayOrder", Column(name = "DisplayOrder", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysContentOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesContentOrder: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoContentOrder: TableInfo = TableInfo(name = "ContentOrder", columns =
                        _columnsContentOrder, foreignKeys = _foreignKeysContentOrder, indices =
                        _indicesContentOrder)
                val _existingContentOrder: TableInfo = TableInfo.Companion.read(
                        connection, "ContentOrder")
                if (!_infoContentOrder.equals(other = _existingContentOrder)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ContentOrder(com.jalvovan.infra.database.app.entity.ContentOrderEntity).
                            | Expected:
                            |${_infoContentOrder}
                            | Found:
                            |${_existingContentOrder}
                            """.trimMargin())
                }
                // Only rowid is a key column here. SystemCode and pkey are at position 0 because
                // their uniqueness comes from the index below, not from the primary key.
                val _columnsContents: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsContents.put("rowid", Column(name = "rowid", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("name", Column(name = "name", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("lkey", Column(name = "lkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("mask", Column(name = "mask", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("ver", Column(name = "ver", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("valid", Column(name = "valid", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("copyright", Column(name = "copyright", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsContents.put("LastCheckDate", Column(name = "LastCheckDate", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysContents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesContents: MutableSet<TableInfo.Index> = mutableSetOf()
                // unique = true sets this index apart from the others, so a non-unique index with
                // the same name and columns would not match.
                _indicesContents.add(element = TableInfo.Index(name =
                        "index_Contents_SystemCode_pkey", unique = true, columns = listOf("SystemCode",
                        "pkey"), orders = listOf("ASC", "ASC")))
                val _infoContents: TableInfo = TableInfo(name = "Contents", columns =
                        _columnsContents, foreignKeys = _foreignKeysContents, indices =
                        _indicesContents)
                val _existingContents: TableInfo = TableInfo.Companion.read(connection,
                        "Contents")
                if (!_infoContents.equals(other = _existingContents)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Contents(com.jalvovan.infra.database.app.entity.ContentsEntity).
                            | Expected:
                            |${_infoContents}
                            | Found:
                            |${_existingContents}
                            """.trimMargin())
                }
                // Folder expects SystemCode at position 1, Id at 2, and Name outside the key.
                val _columnsFolder: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsFolder.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull
                        = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFolder.put("Id", Column(name = "Id", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFolder.put("Name", Column(name = "Name", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFolder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesFolder: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoFolder: TableInfo = TableInfo(name = "Folder", columns = _columnsFolder,
                        foreignKeys = _foreignKeysFolder, indices = _indicesFolder)
                val _existingFolder: TableInfo = TableInfo.Companion.read(connection,
                        "Folder")
                if (!_infoFolder.equals(other = _existingFolder)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Folder(com.jalvovan.infra.database.app.entity.FolderEntity).
                            | Expected:
                            |${_infoFolder}
                            | Found:
                            |${_existingFolder}
                            """.trimMargin())
                }
                // FolderOrder repeats Folder's key positions and also expects the cascading link
                // back to Folder.
                val _columnsFolderOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsFolderOrder.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFolderOrder.put("Id", Column(name = "Id", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsFolderOrder.put("DisplayOrder", Column(name = "DisplayOrder", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFolderOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // The referenced table here is Folder, not Contents, and the column pair is
                // (SystemCode, Id) on both sides.
                _foreignKeysFolderOrder.add(element = TableInfo.ForeignKey(referenceTable = "Folder",
                        onDelete = "CASCADE", onUpdate = "CASCADE", columnNames = listOf("SystemCode",
                        "Id"), referenceColumnNames = listOf("SystemCode", "Id")))
                val _indicesFolderOrder: MutableSet<TableInfo.Index> = mutableSetOf()
                // A single-column index lists one column name and one order, ASC for Id.
                _indicesFolderOrder.add(element = TableInfo.Index(name = "index_FolderOrder_Id",
                        unique = false, columns = listOf("Id"), orders = listOf("ASC")))
                val _infoFolderOrder: TableInfo = TableInfo(name = "FolderOrder", columns =
                        _columnsFolderOrder, foreignKeys = _foreignKeysFolderOrder, indices =
                        _indicesFolderOrder)
                val _existingFolderOrder: TableInfo = TableInfo.Companion.read(connection,
                        "FolderOrder")
                if (!_infoFolderOrder.equals(other = _existingFolderOrder)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |FolderOrder(com.jalvovan.infra.database.app.entity.FolderOrderEntity).
                            | Expected:
                            |${_infoFolderOrder}
                            | Found:
                            |${_existingFolderOrder}
                            """.trimMargin())
                }
                // HiddenContent expects two key columns and empty foreign key and index sets,
                // matching its bare CREATE TABLE.
                val _columnsHiddenContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsHiddenContent.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHiddenContent.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHiddenContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesHiddenContent: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoHiddenContent: TableInfo = TableInfo(name = "HiddenContent", columns =
                        _columnsHiddenContent, foreignKeys = _foreignKeysHiddenContent, indices =
                        _indicesHiddenContent)
                val _existingHiddenContent: TableInfo = TableInfo.Companion.read(
                        connection, "HiddenContent")
                if (!_infoHiddenContent.equals(other = _existingHiddenContent)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |HiddenContent(com.jalvovan.infra.database.app.entity.HiddenContentEntity).
                            | Expected:
                            |${_infoHiddenContent}
                            | Found:
                            |${_existingHiddenContent}
                            """.trimMargin())
                }
                // History's four key columns take positions 1 to 4 in the order SystemCode, pkey,
                // UID, PageAnchor, while Title, Date, Page and Nombre are at 0.
                val _columnsHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsHistory.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull
                        = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("UID", Column(name = "UID", type = "TEXT", notNull = true,
                        primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("PageAnchor", Column(name = "PageAnchor", type = "TEXT",
                        notNull = true, primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("Title", Column(name = "Title", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("Date", Column(name = "Date", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("Page", Column(name = "Page", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsHistory.put("Nombre", Column(name = "Nombre", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysHistory.add(element = TableInfo.ForeignKey(referenceTable = "Contents",
                        onDelete = "CASCADE", onUpdate = "CASCADE", columnNames = listOf("SystemCode",
                        "pkey"), referenceColumnNames = listOf("SystemCode", "pkey")))
                val _indicesHistory: MutableSet<TableInfo.Index> = mutableSetOf()
                // Expected under the same name as History's CREATE INDEX, ascending on both
                // foreign key columns.
                _indicesHistory.add(element = TableInfo.Index(name = "index_History_SystemCode_pkey",
                        unique = false, columns = listOf("SystemCode", "pkey"), orders = listOf("ASC",
                        "ASC")))
                val _infoHistory: TableInfo = TableInfo(name = "History", columns = _columnsHistory,
                        foreignKeys = _foreignKeysHistory, indices = _indicesHistory)
                val _existingHistory: TableInfo = TableInfo.Companion.read(connection,
                        "History")
                if (!_infoHistory.equals(other = _existingHistory)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |History(com.jalvovan.infra.database.app.entity.HistoryEntity).
                            | Expected:
                            |${_infoHistory}
                            | Found:
                            |${_existingHistory}
                            """.trimMargin())
                }
                // All four ImageBlock columns carry positions 1 to 4, so no column has position 0.
                val _columnsImageBlock: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsImageBlock.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageBlock.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageBlock.put("uid", Column(name = "uid", type = "TEXT", notNull = true,
                        primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageBlock.put("fileName", Column(name = "fileName", type = "TEXT", notNull
                        = true, primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysImageBlock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesImageBlock: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoImageBlock: TableInfo = TableInfo(name = "ImageBlock", columns =
                        _columnsImageBlock, foreignKeys = _foreignKeysImageBlock, indices =
                        _indicesImageBlock)
                val _existingImageBlock: TableInfo = TableInfo.Companion.read(connection,
                        "ImageBlock")
                if (!_infoImageBlock.equals(other = _existingImageBlock)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ImageBlock(com.jalvovan.infra.database.app.entity.ImageBlockEntity).
                            | Expected:
                            |${_infoImageBlock}
                            | Found:
                            |${_existingImageBlock}
                            """.trimMargin())
                }
                // Png is the one column expected with notNull = false. A migration that declared
                // it NOT NULL, or dropped NOT NULL from another column, fails validation.
                val _columnsImageLineNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsImageLineNumber.put("SystemCode", Column(name = "SystemCode", type =
                        "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageLineNumber.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageLineNumber.put("LineNumber", Column(name = "LineNumber", type = "TEXT",
                        notNull = true, primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageLineNumber.put("UID", Column(name = "UID", type = "TEXT", notNull =
                        true, primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsImageLineNumber.put("Png", Column(name = "Png", type = "TEXT", notNull =
                        false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysImageLineNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesImageLineNumber: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoImageLineNumber: TableInfo = TableInfo(name = "ImageLineNumber", columns =
                        _columnsImageLineNumber, foreignKeys = _foreignKeysImageLineNumber, indices =
                        _indicesImageLineNumber)
                val _existingImageLineNumber: TableInfo = TableInfo.Companion.read(
                        connection, "ImageLineNumber")
                if (!_infoImageLineNumber.equals(other = _existingImageLineNumber)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ImageLineNumber(com.jalvovan.infra.database.app.entity.ImageLineNumberEntity).
                            | Expected:
                            |${_infoImageLineNumber}
                            | Found:
                            |${_existingImageLineNumber}
                            """.trimMargin())
                }
                // LastCheckedDate is expected as INTEGER, outside the two-column key.
                val _columnsLicense: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsLicense.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull
                        = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsLicense.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsLicense.put("LastCheckedDate", Column(name = "LastCheckedDate", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLicense: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLicense: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLicense: TableInfo = TableInfo(name = "License", columns = _columnsLicense,
                        foreignKeys = _foreignKeysLicense, indices = _indicesLicense)
                val _existingLicense: TableInfo = TableInfo.Companion.read(connection,
                        "License")
                if (!_infoLicense.equals(other = _existingLicense)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |License(com.jalvovan.infra.database.app.entity.LicenseEntity).
                            | Expected:
                            |${_infoLicense}
                            | Found:
                            |${_existingLicense}
                            """.trimMargin())
                }
                // Marking's key positions end with SpanID at 4, and Text, Color and Date are not
                // key columns.
                val _columnsMarking: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMarking.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull
                        = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("UID", Column(name = "UID", type = "TEXT", notNull = true,
                        primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("SpanID", Column(name = "SpanID", type = "TEXT", notNull = true,
                        primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("Text", Column(name = "Text", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("Color", Column(name = "Color", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMarking.put("Date", Column(name = "Date", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMarking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysMarking.add(element = TableInfo.ForeignKey(referenceTable = "Contents",
                        onDelete = "CASCADE", onUpdate = "CASCADE", columnNames = listOf("SystemCode",
                        "pkey"), referenceColumnNames = listOf("SystemCode", "pkey")))
                val _indicesMarking: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMarking.add(element = TableInfo.Index(name = "index_Marking_SystemCode_pkey",
                        unique = false, columns = listOf("SystemCode", "pkey"), orders = listOf("ASC",
                        "ASC")))
                val _infoMarking: TableInfo = TableInfo(name = "Marking", columns = _columnsMarking,
                        foreignKeys = _foreignKeysMarking, indices = _indicesMarking)
                val _existingMarking: TableInfo = TableInfo.Companion.read(connection,
                        "Marking")
                if (!_infoMarking.equals(other = _existingMarking)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Marking(com.jalvovan.infra.database.app.entity.MarkingEntity).
                            | Expected:
                            |${_infoMarking}
                            | Found:
                            |${_existingMarking}
                            """.trimMargin())
                }
                // Memo expects an index but no foreign key, so the foreign key set below stays
                // empty while the index set holds one entry.
                val _columnsMemo: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMemo.put("rowid", Column(name = "rowid", type = "INTEGER", notNull = true,
                        primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMemo.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMemo.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMemo.put("uid", Column(name = "uid", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMemo.put("title", Column(name = "title", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsMemo.put("text", Column(name = "text", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMemo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMemo: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMemo.add(element = TableInfo.Index(name = "index_Memo_SystemCode_pkey",
                        unique = false, columns = listOf("SystemCode", "pkey"), orders = listOf("ASC",
                        "ASC")))
                val _infoMemo: TableInfo = TableInfo(name = "Memo", columns = _columnsMemo,
                        foreignKeys = _foreignKeysMemo, indices = _indicesMemo)
                val _existingMemo: TableInfo = TableInfo.Companion.read(connection,
                        "Memo")
                if (!_infoMemo.equals(other = _existingMemo)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Memo(com.jalvovan.infra.database.app.entity.MemoEntity).
                            | Expected:
                            |${_infoMemo}
                            | Found:
                            |${_existingMemo}
                            """.trimMargin())
                }
                // Three PurchasedContent columns, PurchasedDate, IsAvailable and SortOrder, are
                // expected as INTEGER and the rest as TEXT.
                val _columnsPurchasedContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPurchasedContent.put("SystemCode", Column(name = "SystemCode", type =
                        "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("Name", Column(name = "Name", type = "TEXT", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("PurchasedDate", Column(name = "PurchasedDate", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("CompanyName", Column(name = "CompanyName", type =
                        "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("Copyright", Column(name = "Copyright", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("Version", Column(name = "Version", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("IsAvailable", Column(name = "IsAvailable", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchasedContent.put("SortOrder", Column(name = "SortOrder", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPurchasedContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPurchasedContent: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPurchasedContent: TableInfo = TableInfo(name = "PurchasedContent", columns
                        = _columnsPurchasedContent, foreignKeys = _foreignKeysPurchasedContent,
                        indices = _indicesPurchasedContent)
                val _existingPurchasedContent: TableInfo = TableInfo.Companion.read(
                        connection, "PurchasedContent")
                if (!_infoPurchasedContent.equals(other = _existingPurchasedContent)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |PurchasedContent(com.jalvovan.infra.database.app.entity.PurchasedContentEntity).
                            | Expected:
                            |${_infoPurchasedContent}
                            | Found:
                            |${_existingPurchasedContent}
                            """.trimMargin())
                }
                // isSuccess and isReview are the nullable columns, and groupId and questionId
                // complete the key at positions 3 and 4.
                val _columnsResponseAnswer: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsResponseAnswer.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseAnswer.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseAnswer.put("groupId", Column(name = "groupId", type = "TEXT",
                        notNull = true, primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseAnswer.put("questionId", Column(name = "questionId", type = "TEXT",
                        notNull = true, primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseAnswer.put("isSuccess", Column(name = "isSuccess", type = "TEXT",
                        notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseAnswer.put("isReview", Column(name = "isReview", type = "TEXT",
                        notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysResponseAnswer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesResponseAnswer: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoResponseAnswer: TableInfo = TableInfo(name = "ResponseAnswer", columns =
                        _columnsResponseAnswer, foreignKeys = _foreignKeysResponseAnswer, indices =
                        _indicesResponseAnswer)
                val _existingResponseAnswer: TableInfo = TableInfo.Companion.read(
                        connection, "ResponseAnswer")
                if (!_infoResponseAnswer.equals(other = _existingResponseAnswer)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ResponseAnswer(com.jalvovan.infra.database.app.entity.ResponseAnswerEntity).
                            | Expected:
                            |${_infoResponseAnswer}
                            | Found:
                            |${_existingResponseAnswer}
                            """.trimMargin())
                }
                // questionIds is the only nullable ResponseFilter column; the six other non-key
                // columns are NOT NULL TEXT.
                val _columnsResponseFilter: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsResponseFilter.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("incomplete", Column(name = "incomplete", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("correct", Column(name = "correct", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("incorrect", Column(name = "incorrect", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("review", Column(name = "review", type = "TEXT", notNull
                        = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("examination", Column(name = "examination", type =
                        "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("predict", Column(name = "predict", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsResponseFilter.put("questionIds", Column(name = "questionIds", type =
                        "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysResponseFilter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesResponseFilter: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoResponseFilter: TableInfo = TableInfo(name = "ResponseFilter", columns =
                        _columnsResponseFilter, foreignKeys = _foreignKeysResponseFilter, indices =
                        _indicesResponseFilter)
                val _existingResponseFilter: TableInfo = TableInfo.Companion.read(
                        connection, "ResponseFilter")
                if (!_infoResponseFilter.equals(other = _existingResponseFilter)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |ResponseFilter(com.jalvovan.infra.database.app.entity.ResponseFilterEntity).
                            | Expected:
                            |${_infoResponseFilter}
                            | Found:
                            |${_existingResponseFilter}
                            """.trimMargin())
                }
                // SearchExcludeContent expects the cascading Contents link but, like
                // CategoryDisplayOnBookOpen, no separate index.
                val _columnsSearchExcludeContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSearchExcludeContent.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchExcludeContent.put("pkey", Column(name = "pkey", type = "TEXT",
                        notNull = true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchExcludeContent: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                _foreignKeysSearchExcludeContent.add(element = TableInfo.ForeignKey(referenceTable =
                        "Contents", onDelete = "CASCADE", onUpdate = "CASCADE", columnNames =
                        listOf("SystemCode", "pkey"), referenceColumnNames = listOf("SystemCode",
                        "pkey")))
                val _indicesSearchExcludeContent: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoSearchExcludeContent: TableInfo = TableInfo(name =
                        "SearchExcludeContent", columns = _columnsSearchExcludeContent,
                        foreignKeys = _foreignKeysSearchExcludeContent, indices =
                        _indicesSearchExcludeContent)
                val _existingSearchExcludeContent: TableInfo = TableInfo.Companion.read(
                        connection,
                        "SearchExcludeContent")
                if (!_infoSearchExcludeContent.equals(other = _existingSearchExcludeContent)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |SearchExcludeContent(com.jalvovan.infra.database.app.entity.SearchExcludeContentEntity).
                            | Expected:
                            |${_infoSearchExcludeContent}
                            | Found:
                            |${_existingSearchExcludeContent}
                            """.trimMargin())
                }
                // Query is part of the key at position 2, so the query text itself is part of each
                // row's identity.
                val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSearchHistory.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchHistory.put("Query", Column(name = "Query", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchHistory.put("UpdatedDate", Column(name = "UpdatedDate", type =
                        "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoSearchHistory: TableInfo = TableInfo(name = "SearchHistory", columns =
                        _columnsSearchHistory, foreignKeys = _foreignKeysSearchHistory, indices =
                        _indicesSearchHistory)
                val _existingSearchHistory: TableInfo = TableInfo.Companion.read(
                        connection, "SearchHistory")
                if (!_infoSearchHistory.equals(other = _existingSearchHistory)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |SearchHistory(com.jalvovan.infra.database.app.entity.SearchHistoryEntity).
                            | Expected:
                            |${_infoSearchHistory}
                            | Found:
                            |${_existingSearchHistory}
                            """.trimMargin())
                }
                // SearchWords expects rowid as its only key column and a single index on time.
                val _columnsSearchWords: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSearchWords.put("rowid", Column(name = "rowid", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchWords.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchWords.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchWords.put("word", Column(name = "word", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchWords.put("time", Column(name = "time", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchWords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSearchWords: MutableSet<TableInfo.Index> = mutableSetOf()
                // The expected index name is the literal SearchWords_idx used in createAllTables,
                // not a derived index_ name.
                _indicesSearchWords.add(element = TableInfo.Index(name = "SearchWords_idx", unique
                        = false, columns = listOf("time"), orders = listOf("ASC")))
                val _infoSearchWords: TableInfo = TableInfo(name = "SearchWords", columns =
                        _columnsSearchWords, foreignKeys = _foreignKeysSearchWords, indices =
                        _indicesSearchWords)
                val _existingSearchWords: TableInfo = TableInfo.Companion.read(connection,
                        "SearchWords")
                if (!_infoSearchWords.equals(other = _existingSearchWords)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |SearchWords(com.jalvovan.infra.database.app.entity.SearchWordsEntity).
                            | Expected:
                            |${_infoSearchWords}
                            | Found:
                            |${_existingSearchWords}
                            """.trimMargin())
                }
                // Id is expected at key position 1 as INTEGER. AUTOINCREMENT is not part of this
                // description, so the check does not show whether the live table was created with
                // it.
                val _columnsSticky: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsSticky.put("Id", Column(name = "Id", type = "INTEGER", notNull = true,
                        primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("SystemCode", Column(name = "SystemCode", type = "TEXT", notNull
                        = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("pkey", Column(name = "pkey", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Page", Column(name = "Page", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Nombre", Column(name = "Nombre", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Name", Column(name = "Name", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Title", Column(name = "Title", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Text", Column(name = "Text", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Color", Column(name = "Color", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("X", Column(name = "X", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("Y", Column(name = "Y", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("CDate", Column(name = "CDate", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsSticky.put("UDate", Column(name = "UDate", type = "TEXT", notNull = true,
                        primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSticky: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // Sticky's foreign key is expected on (SystemCode, pkey) even though neither
                // column is part of its key.
                _foreignKeysSticky.add(element = TableInfo.ForeignKey(referenceTable = "Contents",
                        onDelete = "CASCADE", onUpdate = "CASCADE", columnNames = listOf("SystemCode",
                        "pkey"), referenceColumnNames = listOf("SystemCode", "pkey")))
                val _indicesSticky: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesSticky.add(element = TableInfo.Index(name = "index_Sticky_SystemCode_pkey",
                        unique = false, columns = listOf("SystemCode", "pkey"), orders = listOf("ASC",
                        "ASC")))
                val _infoSticky: TableInfo = TableInfo(name = "Sticky", columns = _columnsSticky,
                        foreignKeys = _foreignKeysSticky, indices = _indicesSticky)
                val _existingSticky: TableInfo = TableInfo.Companion.read(connection,
                        "Sticky")
                if (!_infoSticky.equals(other = _existingSticky)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |Sticky(com.jalvovan.infra.database.app.entity.StickyEntity).
                            | Expected:
                            |${_infoSticky}
                            | Found:
                            |${_existingSticky}
                            """.trimMargin())
                }
                // TextLineNumber expects the same four key positions as ImageLineNumber and no
                // nullable column.
                val _columnsTextLineNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTextLineNumber.put("SystemCode", Column(name = "SystemCode", type = "TEXT",
                        notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsTextLineNumber.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsTextLineNumber.put("LineNumber", Column(name = "LineNumber", type = "TEXT",
                        notNull = true, primaryKeyPosition = 3, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsTextLineNumber.put("UID", Column(name = "UID", type = "TEXT", notNull =
                        true, primaryKeyPosition = 4, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTextLineNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTextLineNumber: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTextLineNumber: TableInfo = TableInfo(name = "TextLineNumber", columns =
                        _columnsTextLineNumber, foreignKeys = _foreignKeysTextLineNumber, indices =
                        _indicesTextLineNumber)
                val _existingTextLineNumber: TableInfo = TableInfo.Companion.read(
                        connection, "TextLineNumber")
                if (!_infoTextLineNumber.equals(other = _existingTextLineNumber)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |TextLineNumber(com.jalvovan.infra.database.app.entity.TextLineNumberEntity).
                            | Expected:
                            |${_infoTextLineNumber}
                            | Found:
                            |${_existingTextLineNumber}
                            """.trimMargin())
                }
                // pkey is the whole key at position 1 and expirationDate is INTEGER; no SystemCode
                // column is expected.
                val _columnsTrialExpiration: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTrialExpiration.put("pkey", Column(name = "pkey", type = "TEXT", notNull =
                        true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                _columnsTrialExpiration.put("expirationDate", Column(name = "expirationDate", type
                        = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTrialExpiration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTrialExpiration: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTrialExpiration: TableInfo = TableInfo(name = "TrialExpiration", columns =
                        _columnsTrialExpiration, foreignKeys = _foreignKeysTrialExpiration, indices =
                        _indicesTrialExpiration)
                val _existingTrialExpiration: TableInfo = TableInfo.Companion.read(
                        connection, "TrialExpiration")
                if (!_infoTrialExpiration.equals(other = _existingTrialExpiration)) {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |TrialExpiration(com.jalvovan.infra.database.app.entity.TrialExpirationEntity).
                            | Expected:
                            |${_infoTrialExpiration}
                            | Found:
                            |${_existingTrialExpiration}
                            """.trimMargin())
                }
                // The one expected column is the key at position 1.
                val _columnsUserInfoToAppMigratedUser: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsUserInfoToAppMigratedUser.put("SystemCode", Column(name = "SystemCode",
                        type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUserInfoToAppMigratedUser: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesUserInfoToAppMigratedUser: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUserInfoToAppMigratedUser: TableInfo = TableInfo(name =
                        "UserInfoToAppMigratedUser", columns = _columnsUserInfoToAppMigratedUser,
                        foreignKeys = _foreignKeysUserInfoToAppMigratedUser, indices =
                        _indicesUserInfoToAppMigratedUser)
                val _existingUserInfoToAppMigratedUser: TableInfo =
                        TableInfo.Companion.read(connection,
                        "UserInfoToAppMigratedUser")
                if (!_infoUserInfoToAppMigratedUser.equals(other = _existingUserInfoToAppMigratedUser))
                        {
                    return ValidationResult(isValid = false, expectedFoundMsg = """
                            |UserInfoToAppMigratedUser(com.jalvovan.infra.database.app.entity.UserInfoToAppMigratedUserEntity).
                            | Expected:
                            |${_infoUserInfoToAppMigratedUser}
                            | Found:
                            |${_existingUserInfoToAppMigratedUser}
                            """.trimMargin())
                }
                // Reached only when every table matched; expectedFoundMsg is null because there is
                // nothing to report.
                return ValidationResult(isValid = true, expectedFoundMsg = null)
            }
        }
        // Returned to the caller; each call of this method builds a new delegate object.
        return delegate
    }

    /**
     * Builds the tracker that turns writes to the listed tables into change notifications for
     * observers registered on those table names.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because the schema declares no FTS tables whose changes would need to be reported
        // under another table's name.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // Empty because the schema defines no views. Otherwise each view name would map to the
        // tables it reads, so observers of the view hear about their changes.
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The tracked names must match the real table names exactly, and a table missing from this
        // list cannot be observed.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdoptDrug", "Bookmark",
                "CategoryDisplayOnBookOpen", "ContentAccessLog", "ContentOrder", "Contents",
                "Folder", "FolderOrder", "HiddenContent", "History", "ImageBlock",
                "ImageLineNumber", "License", "Marking", "Memo", "PurchasedContent",
                "ResponseAnswer", "ResponseFilter", "SearchExcludeContent", "SearchHistory",
                "SearchWords", "Sticky", "TextLineNumber", "TrialExpiration",
                "UserInfoToAppMigratedUser")
    }

    /**
     * Deletes every row from the 25 entity tables while keeping the tables themselves and
     * room_master_table.
     */
    public override fun clearAllTables() {
        // The true argument tells the base class the schema has foreign keys, so it can set up
        // foreign key handling before deleting. That matters in this alphabetical order, where
        // parents such as Contents and Folder come before tables that reference them.
        super.performClear(true, "AdoptDrug", "Bookmark", "CategoryDisplayOnBookOpen",
                "ContentAccessLog", "ContentOrder", "Contents", "Folder", "FolderOrder",
                "HiddenContent", "History", "ImageBlock", "ImageLineNumber", "License", "Marking",
                "Memo", "PurchasedContent", "ResponseAnswer", "ResponseFilter",
                "SearchExcludeContent", "SearchHistory", "SearchWords", "Sticky", "TextLineNumber",
                "TrialExpiration", "UserInfoToAppMigratedUser")
    }

    /**
     * Returns, for each DAO interface, the converter classes its implementation needs. Room uses
     * this map to confirm that every required converter was provided when the database was built.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(AdoptDrugDao::class,
                AdoptDrugDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(BookmarkDao::class,
                BookmarkDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(BookmarkJoinContentsDao::class,
                BookmarkJoinContentsDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(CategoryDisplayOnBookOpenDao::class,
                CategoryDisplayOnBookOpenDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ContentAccessLogDao::class,
                ContentAccessLogDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao::class,
                ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ContentOrderDao::class,
                ContentOrderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ContentsDao::class,
                ContentsDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ContentsJoinContentOrderDao::class,
                ContentsJoinContentOrderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(FolderDao::class, FolderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(FolderJoinFolderOrderDao::class,
                FolderJoinFolderOrderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(FolderOrderDao::class,
                FolderOrderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(HiddenContentDao::class,
                HiddenContentDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(HistoryJoinContentsDao::class,
                HistoryJoinContentsDao_Impl.Companion.getRequiredConverters())
        // These three entries read requiredConverters as a companion property instead of calling
        // getRequiredConverters(); both yield a value of the map's List<KClass<*>> type.
        _typeConvertersMap.put(ImageBlockDao::class,
                ImageBlockDao_Impl.Companion.requiredConverters)
        _typeConvertersMap.put(ImageLineNumberDao::class,
                ImageLineNumberDao_Impl.Companion.requiredConverters)
        _typeConvertersMap.put(ImageLineNumberJoinImageBlockDao::class,
                ImageLineNumberJoinImageBlockDao_Impl.Companion.requiredConverters)
        _typeConvertersMap.put(LicenseDao::class, LicenseDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(MarkingDao::class, MarkingDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(MarkingJoinContentsDao::class,
                MarkingJoinContentsDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(MemoDao::class, MemoDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(MemoJoinContentsDao::class,
                MemoJoinContentsDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(PurchasedContentDao::class,
                PurchasedContentDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao::class,
                PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ResponseAnswerDao::class,
                ResponseAnswerDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ResponseFilterDao::class,
                ResponseFilterDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(SearchExcludeContentDao::class,
                SearchExcludeContentDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(SearchHistoryDao::class,
                SearchHistoryDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(SearchWordsDao::class,
                SearchWordsDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(StickyDao::class, StickyDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(TextLineNumberDao::class,
                TextLineNumberDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(TrialExpirationDao::class,
                TrialExpirationDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(UserInfoToAppMigratedUserDao::class,
                UserInfoToAppMigratedUserDao_Impl.Companion.getRequiredConverters())
        // The map holds one entry per DAO interface, 34 in all, matching the 34 lazy DAO fields.
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so none need to be supplied when the database is
     * built.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so this class contributes no automatic migrations. Moving an older
     * file to version 2 depends on the migration setup the database is built with.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns its field's lazy value, constructing the DAO on the first call and
     * returning that same object afterwards for the life of this database instance.
     */
    public override fun adoptDrugDao(): AdoptDrugDao = _adoptDrugDao.value

    public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

    public override fun bookmarkJoinContentsDao(): BookmarkJoinContentsDao =
            _bookmarkJoinContentsDao.value

    public override fun categoryDisplayOnBookOpenDao(): CategoryDisplayOnBookOpenDao =
            _categoryDisplayOnBookOpenDao.value

    public override fun contentAccessLogDao(): ContentAccessLogDao = _contentAccessLogDao.value

    public override
            fun contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao():
            ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao =
            _contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao.value

    public override fun contentOrderDao(): ContentOrderDao = _contentOrderDao.value

    public override fun contentsDao(): ContentsDao = _contentsDao.value

    public override fun contentsJoinContentOrderDao(): ContentsJoinContentOrderDao =
            _contentsJoinContentOrderDao.value

    public override fun folderDao(): FolderDao = _folderDao.value

    public override fun folderJoinFolderOrderDao(): FolderJoinFolderOrderDao =
            _folderJoinFolderOrderDao.value

    public override fun folderOrderDao(): FolderOrderDao = _folderOrderDao.value

    public override fun hiddenContentDao(): HiddenContentDao = _hiddenContentDao.value

    public override fun historyDao(): HistoryDao = _historyDao.value

    public override fun historyJoinContentsDao(): HistoryJoinContentsDao =
            _historyJoinContentsDao.value

    public override fun imageBlockDao(): ImageBlockDao = _imageBlockDao.value

    public override fun imageLineNumberDao(): ImageLineNumberDao = _imageLineNumberDao.value

    public override fun imageLineNumberJoinImageBlockDao(): ImageLineNumberJoinImageBlockDao =
            _imageLineNumberJoinImageBlockDao.value

    public override fun licenseDao(): LicenseDao = _licenseDao.value

    public override fun markingDao(): MarkingDao = _markingDao.value

    public override fun markingJoinContentsDao(): MarkingJoinContentsDao =
            _markingJoinContentsDao.value

    public override fun memoDao(): MemoDao = _memoDao.value

    public override fun memoJoinContentsDao(): MemoJoinContentsDao = _memoJoinContentsDao.value

    public override fun purchasedContentDao(): PurchasedContentDao = _purchasedContentDao.value

    public override
            fun purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao():
            PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao =
            _purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.value

    public override fun responseAnswerDao(): ResponseAnswerDao = _responseAnswerDao.value

    public override fun responseFilterDao(): ResponseFilterDao = _responseFilterDao.value

    public override fun searchExcludeContentDao(): SearchExcludeContentDao =
            _searchExcludeContentDao.value

    public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

    public override fun searchWordsDao(): SearchWordsDao = _searchWordsDao.value

    public override fun stickyDao(): StickyDao = _stickyDao.value

    public override fun textLineNumberDao(): TextLineNumberDao = _textLineNumberDao.value

    public override fun trialExpirationDao(): TrialExpirationDao = _trialExpirationDao.value

    public override fun userInfoToAppMigratedUserDao(): UserInfoToAppMigratedUserDao =
            _userInfoToAppMigratedUserDao.value
}
