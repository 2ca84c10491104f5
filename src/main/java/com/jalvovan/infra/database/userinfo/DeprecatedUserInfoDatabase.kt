/*
 * Defines the Room database over the UserInfo.db file, with fifteen entity classes as its tables
 * and one abstract DAO accessor per table. A caller gets the database instance, takes a DAO from
 * it and calls that DAO's suspend getAll, which reads the whole table in rowid order. The DAOs
 * declared alongside, such as DeprecatedAdoptDrugDao and DeprecatedBookmarkDao, offer no write
 * method, so reading through them leaves the file unchanged. The schema is fixed at version 1 with
 * no automatic migrations.
 */
package com.jalvovan.infra.database.userinfo

import androidx.room.Database
import androidx.room.RoomDatabase

import com.jalvovan.infra.database.userinfo.dao.DeprecatedAdoptDrugDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedBookmarkDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedHistoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageBlockDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageLineNumberDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMarkingDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMemoDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseAnswerDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseFilterDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedSearchWordsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedStickyDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedTextLineNumberDao
import com.jalvovan.infra.database.userinfo.entity.DeprecatedAdoptDrugEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedBookmarkEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsDirectoryEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedDirectoryEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedHistoryEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedImageBlockEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedImageLineNumberEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedMarkingEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedMemoEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseAnswerEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseFilterEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedSearchWordsEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedStickyEntity
import com.jalvovan.infra.database.userinfo.entity.DeprecatedTextLineNumberEntity

/**
 * ユーザー情報データベース (削除予定)
 */
@Database(
    entities = [
        DeprecatedAdoptDrugEntity::class,
        DeprecatedBookmarkEntity::class,
        DeprecatedContentsEntity::class,
        DeprecatedContentsDirectoryEntity::class,
        DeprecatedDirectoryEntity::class,
        DeprecatedHistoryEntity::class,
        DeprecatedImageBlockEntity::class,
        DeprecatedImageLineNumberEntity::class,
        DeprecatedMarkingEntity::class,
        DeprecatedMemoEntity::class,
        DeprecatedResponseAnswerEntity::class,
        DeprecatedResponseFilterEntity::class,
        DeprecatedSearchWordsEntity::class,
        DeprecatedStickyEntity::class,
        DeprecatedTextLineNumberEntity::class,
    ],
    version = 1,
    autoMigrations = [],
)
/**
 * Version 1 with an empty autoMigrations list gives Room no upgrade path. Changing any listed
 * entity alters the schema identity Room compares with the one recorded in the existing file, and
 * a mismatch at the same version makes opening fail instead of migrating.
 */
@Deprecated("""
    アカウントごとにデータが分かれていなかったため、AppDatabaseに移行
    新規でログインしたアカウントへ中身をコピーするために残している
""")
/**
 * Room supplies the concrete subclass. Each abstract accessor returns the DAO for one of the
 * fifteen entities listed in the annotation, with exactly one accessor per entity.
 */
abstract class DeprecatedUserInfoDatabase : RoomDatabase() {
    abstract fun adoptDrugDao(): DeprecatedAdoptDrugDao
    abstract fun bookmarkDao(): DeprecatedBookmarkDao
    abstract fun contentsDao(): DeprecatedContentsDao
    abstract fun contentsDirectoryDao(): DeprecatedContentsDirectoryDao
    abstract fun directoryDao(): DeprecatedDirectoryDao
    abstract fun historyDao(): DeprecatedHistoryDao
    abstract fun imageBlockDao(): DeprecatedImageBlockDao
    abstract fun imageLineNumberDao(): DeprecatedImageLineNumberDao
    abstract fun markingDao(): DeprecatedMarkingDao
    abstract fun memoDao(): DeprecatedMemoDao
    abstract fun responseAnswerDao(): DeprecatedResponseAnswerDao
    abstract fun responseFilterDao(): DeprecatedResponseFilterDao
    abstract fun searchWordsDao(): DeprecatedSearchWordsDao
    abstract fun stickyDao(): DeprecatedStickyDao
    abstract fun textLineNumberDao(): DeprecatedTextLineNumberDao

    companion object {
        /**
         * Name of the SQLite file this database is bound to. Any builder that opens it must use
         * exactly this name to reach the existing data; a different name would create a new, empty
         * file.
         */
        const val FILE_NAME = "UserInfo.db"
    }
}
