/*
 * Declares the Room database that holds the app's user-side records, such as contents and their
 * folders, bookmarks, history, markings, memos, stickies and image and text line-number tables.
 * Room generates the implementation from this abstract class, with one table per listed entity at
 * schema version 1. Each abstract accessor returns a generated DAO whose queries run against those
 * tables. Several DAOs, the Join and Union ones, return row types that are not in the entity list
 * and only read across tables such as contents, contents_directory and directory.
 */
package com.jalvovan.infra.database.userinfo

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalvovan.infra.database.userinfo.dao.AdoptDrugDao
import com.jalvovan.infra.database.userinfo.dao.BookmarkDao
import com.jalvovan.infra.database.userinfo.dao.BookmarkJoinContentsDao
import com.jalvovan.infra.database.userinfo.dao.ContentsDao
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DirectoryUnionContentsDao
import com.jalvovan.infra.database.userinfo.dao.HistoryDao
import com.jalvovan.infra.database.userinfo.dao.HistoryJoinContentsDao
import com.jalvovan.infra.database.userinfo.dao.ImageBlockDao
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberDao
import com.jalvovan.infra.database.userinfo.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.userinfo.dao.MarkingDao
import com.jalvovan.infra.database.userinfo.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.userinfo.dao.MemoDao
import com.jalvovan.infra.database.userinfo.dao.MemoJoinContentsDao
import com.jalvovan.infra.database.userinfo.dao.ResponseAnswerDao
import com.jalvovan.infra.database.userinfo.dao.ResponseFilterDao
import com.jalvovan.infra.database.userinfo.dao.SearchWordsDao
import com.jalvovan.infra.database.userinfo.dao.StickyDao
import com.jalvovan.infra.database.userinfo.dao.StickyJoinContentsDao
import com.jalvovan.infra.database.userinfo.dao.TextLineNumberDao
import com.jalvovan.infra.database.userinfo.entity.AdoptDrugEntity
import com.jalvovan.infra.database.userinfo.entity.BookmarkEntity
import com.jalvovan.infra.database.userinfo.entity.ContentsDirectoryEntity
import com.jalvovan.infra.database.userinfo.entity.ContentsEntity
import com.jalvovan.infra.database.userinfo.entity.DirectoryEntity
import com.jalvovan.infra.database.userinfo.entity.HistoryEntity
import com.jalvovan.infra.database.userinfo.entity.ImageBlockEntity
import com.jalvovan.infra.database.userinfo.entity.ImageLineNumberEntity
import com.jalvovan.infra.database.userinfo.entity.MarkingEntity
import com.jalvovan.infra.database.userinfo.entity.MemoEntity
import com.jalvovan.infra.database.userinfo.entity.ResponseAnswerEntity
import com.jalvovan.infra.database.userinfo.entity.ResponseFilterEntity
import com.jalvovan.infra.database.userinfo.entity.SearchWordsEntity
import com.jalvovan.infra.database.userinfo.entity.StickyEntity
import com.jalvovan.infra.database.userinfo.entity.TextLineNumberEntity

/**
 * Room checks the stored schema against these entities when the database opens. Changing an
 * entity's columns without raising version makes opening fail. No auto-migrations or views are
 * declared, so any schema step beyond version 1 needs a migration supplied when the database is
 * built.
 */
@Database(
    version = 1,
    entities = [
        AdoptDrugEntity::class,
        BookmarkEntity::class,
        ContentsEntity::class,
        ContentsDirectoryEntity::class,
        DirectoryEntity::class,
        HistoryEntity::class,
        ImageBlockEntity::class,
        ImageLineNumberEntity::class,
        MarkingEntity::class,
        MemoEntity::class,
        ResponseAnswerEntity::class,
        ResponseFilterEntity::class,
        SearchWordsEntity::class,
        StickyEntity::class,
        TextLineNumberEntity::class
    ],
    autoMigrations = [
    ],
    views = [
    ]
)
/**
 * Room generates the concrete subclass. Each abstract method below returns that DAO's generated
 * implementation, bound to this database instance.
 */
abstract class UserInfoDatabase : RoomDatabase() {
    abstract fun adoptDrugDao(): AdoptDrugDao
    abstract fun bookmarkDao(): BookmarkDao
    /**
     * Join DAOs select * across two tables, so Room fills their row types by column name. A column
     * name present in both tables, such as product_key, yields a single value in the mapped
     * object.
     */
    abstract fun bookmarkJoinContentsDao(): BookmarkJoinContentsDao
    abstract fun contentsDao(): ContentsDao
    abstract fun contentsDirectoryDao(): ContentsDirectoryDao
    abstract fun contentsJoinContentsDirectoryDao(): ContentsJoinContentsDirectoryDao
    abstract fun contentsJoinContentsDirectoryJoinDirectoryDao(): ContentsJoinContentsDirectoryJoinDirectoryDao
    abstract fun directoryDao(): DirectoryDao
    abstract fun directoryUnionContentsDao(): DirectoryUnionContentsDao
    abstract fun historyDao(): HistoryDao
    abstract fun historyJoinContentsDao(): HistoryJoinContentsDao
    abstract fun imageBlockDao(): ImageBlockDao
    abstract fun imageLineNumberDao(): ImageLineNumberDao
    abstract fun imageLineNumberJoinImageBlockDao(): ImageLineNumberJoinImageBlockDao
    abstract fun markingDao(): MarkingDao
    abstract fun markingJoinContentsDao(): MarkingJoinContentsDao
    abstract fun memoDao(): MemoDao
    abstract fun memoJoinContentsDao(): MemoJoinContentsDao
    abstract fun responseAnswerDao(): ResponseAnswerDao
    abstract fun responseFilterDao(): ResponseFilterDao
    abstract fun searchWordsDao(): SearchWordsDao
    abstract fun stickyDao(): StickyDao
    abstract fun stickyJoinContentsDao(): StickyJoinContentsDao
    abstract fun textLineNumberDao(): TextLineNumberDao

    companion object {
        /**
         * File name for this database, distinct from EstimateDatabase.FILE_NAME, so the two
         * databases open as separate files.
         */
        const val FILE_NAME = "UserInfo.db"
    }
}
