/*
 * Declares the app's Room database as an abstract RoomDatabase with a constant for the database
 * file name and 34 accessors, each returning one DAO type. Callers obtain DAOs from an instance of
 * a concrete implementation rather than building them. Nothing here holds state or needs a call
 * order; what each DAO reads or writes is defined in its own type.
 */
package com.jalvovan.infra.database.app

import androidx.room.RoomDatabase
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.ContentOrderDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.ContentsJoinContentOrderDao
import com.jalvovan.infra.database.app.dao.FolderDao
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao
import com.jalvovan.infra.database.app.dao.FolderOrderDao
import com.jalvovan.infra.database.app.dao.HiddenContentDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.app.dao.LicenseDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.SearchExcludeContentDao
import com.jalvovan.infra.database.app.dao.SearchHistoryDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.app.dao.UserInfoToAppMigratedUserDao

/**
 * Being abstract, this class cannot be instantiated directly; an implementation supplying every
 * abstract accessor below is needed before any DAO can be obtained.
 */
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * As a const in the companion, it can be read as AppDatabase.FILE_NAME without an
         * instance, and its value is inlined at compile time, so code compiled separately keeps
         * the old name until it is recompiled.
         */
        const val FILE_NAME = "AppDatabase.db"
    }

    /**
     * Accessors are kept in alphabetical order of their return type names and take no arguments.
     * Whether repeated calls return the same DAO instance is up to the implementation, so callers
     * should not rely on identity.
     */
    abstract fun adoptDrugDao(): AdoptDrugDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun bookmarkJoinContentsDao(): BookmarkJoinContentsDao
    abstract fun categoryDisplayOnBookOpenDao(): CategoryDisplayOnBookOpenDao
    abstract fun contentAccessLogDao(): ContentAccessLogDao
    /**
     * Each accessor's name is its return type's name with a lowercase first letter, the long
     * chained ones included, so renaming a DAO type calls for renaming its accessor to keep the
     * pattern.
     */
    abstract fun contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(): ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
    abstract fun contentOrderDao(): ContentOrderDao
    abstract fun contentsDao(): ContentsDao
    abstract fun contentsJoinContentOrderDao(): ContentsJoinContentOrderDao
    abstract fun folderDao(): FolderDao
    abstract fun folderJoinFolderOrderDao(): FolderJoinFolderOrderDao
    abstract fun folderOrderDao(): FolderOrderDao
    abstract fun hiddenContentDao(): HiddenContentDao
    abstract fun historyDao(): HistoryDao
    abstract fun historyJoinContentsDao(): HistoryJoinContentsDao
    abstract fun imageBlockDao(): ImageBlockDao
    abstract fun imageLineNumberDao(): ImageLineNumberDao
    abstract fun imageLineNumberJoinImageBlockDao(): ImageLineNumberJoinImageBlockDao
    abstract fun licenseDao(): LicenseDao
    abstract fun markingDao(): MarkingDao
    abstract fun markingJoinContentsDao(): MarkingJoinContentsDao
    abstract fun memoDao(): MemoDao
    abstract fun memoJoinContentsDao(): MemoJoinContentsDao
    abstract fun purchasedContentDao(): PurchasedContentDao
    abstract fun purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(): PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
    abstract fun responseAnswerDao(): ResponseAnswerDao
    abstract fun responseFilterDao(): ResponseFilterDao
    abstract fun searchExcludeContentDao(): SearchExcludeContentDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun searchWordsDao(): SearchWordsDao
    abstract fun stickyDao(): StickyDao
    abstract fun textLineNumberDao(): TextLineNumberDao
    abstract fun trialExpirationDao(): TrialExpirationDao
    /**
     * This closes the alphabetical list; a new DAO needs its own abstract accessor, placed by
     * name, to be reachable through this class.
     */
    abstract fun userInfoToAppMigratedUserDao(): UserInfoToAppMigratedUserDao
}
