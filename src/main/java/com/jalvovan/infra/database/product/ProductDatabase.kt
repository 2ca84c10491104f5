/*
 * Gives callers access to a product database file on disk, one path per call: it reports whether
 * named tables or DisplayIndex columns exist, and it hands out a data access object only when the
 * tables that object reads are present. Every check goes through a single
 * ProductDatabaseSqlExecutor created with this instance, and the Context held here is the only
 * other state, shared by that executor and every DAO built. Single-table factories test one
 * literal table name. The joined or combined DAOs publish requiredTableNames on their companion,
 * and their factory checks each name in that list. A null result means the file lacks a needed
 * table, so callers can probe for optional features before they query.
 */
package com.jalvovan.infra.database.product

import android.content.Context
import com.jalvovan.infra.database.product.dao.AudioIndexDao
import com.jalvovan.infra.database.product.dao.BigOrderDao
import com.jalvovan.infra.database.product.dao.CategoryIndexDao
import com.jalvovan.infra.database.product.dao.DetailColNameDao
import com.jalvovan.infra.database.product.dao.DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.DisplayIndexDao
import com.jalvovan.infra.database.product.dao.DisplayIndexFullDao
import com.jalvovan.infra.database.product.dao.DisplayIndexInFullTextInDrugUtilGDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextInNgramDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextDao2
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextInUgramDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinIyakuDao
import com.jalvovan.infra.database.product.dao.DrugListDao
import com.jalvovan.infra.database.product.dao.DrugUtilGDao
import com.jalvovan.infra.database.product.dao.FtsIndexDao
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinIyakuDao
import com.jalvovan.infra.database.product.dao.FullTextAndPageDao
import com.jalvovan.infra.database.product.dao.FullTextDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.ImportantWordDao
import com.jalvovan.infra.database.product.dao.InfoDao
import com.jalvovan.infra.database.product.dao.InvalidUidDao
import com.jalvovan.infra.database.product.dao.IyakuDao
import com.jalvovan.infra.database.product.dao.KeywordDao
import com.jalvovan.infra.database.product.dao.LinkDao
import com.jalvovan.infra.database.product.dao.LinkInfoDao
import com.jalvovan.infra.database.product.dao.PageAndRelatedUnionFullTextAndPageDao
import com.jalvovan.infra.database.product.dao.PageDao
import com.jalvovan.infra.database.product.dao.RelatedAndPageUnionFullTextAndPageDao
import com.jalvovan.infra.database.product.dao.RelatedJoinPageDao
import com.jalvovan.infra.database.product.dao.SearchIndexDao
import com.jalvovan.infra.database.product.dao.TuidExchangeDao
import com.jalvovan.infra.database.product.dao.UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao
import com.jalvovan.infra.database.product.dao.UidExchangeDao
import com.jalvovan.infra.database.product.dao.WordRectDao
import com.jalvovan.infra.database.product.dao.YakkaDao
import com.jalvovan.infra.database.product.dao.ZenpouSearchIndexDao

class ProductDatabase(
    internal val context: Context,
) {
    /**
     * Built during construction with a reference to this object. The context property is already
     * assigned at that point, because primary-constructor properties are set before body
     * initializers run. The executor is private and never reassigned, so every table and column
     * probe below goes through this one instance.
     */
    private val sqlExecutor: ProductDatabaseSqlExecutor = ProductDatabaseSqlExecutor(this)

    /**
     * These methods are suspend only because the executor's probes are, so they must be called
     * from a coroutine. Each one checks one table name in the file at databaseFilePath and returns
     * hasTable's answer unchanged. The path is not stored, so one ProductDatabase can be asked
     * about several files in turn.
     */
    suspend fun hasAnchorTextTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "AnchorText")
    suspend fun hasDisplayIndexTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "DisplayIndex")
    /**
     * Uses the same "FTSIndex" name that ftsIndexDao tests, so both give matching answers for an
     * unchanged file.
     */
    suspend fun hasFtsIndexTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "FTSIndex")
    suspend fun hasFtsWordsTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "FTSWords")
    suspend fun hasFullTextTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "FullText")
    suspend fun hasNgramTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "Ngram")
    suspend fun hasUgramTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "Ugram")
    /**
     * Uses the same "UIDExchange" name as uidExchangeDao. A true here therefore means that factory
     * would return a DAO for the same path, as long as the file does not change between the calls.
     */
    suspend fun hasUidExchangeTable(databaseFilePath: String): Boolean = sqlExecutor.hasTable(databaseFilePath, "UIDExchange")

    /**
     * All three column probes target DisplayIndex. hasColumn receives the table and column names
     * separately, for example ("DisplayIndex", "rank"). The column names are passed exactly as
     * written, including the lower-case "rank".
     */
    suspend fun hasDisplayIndexTablePageAnchorColumn(databaseFilePath: String): Boolean = sqlExecutor.hasColumn(databaseFilePath, "DisplayIndex", "PageAnchor")
    suspend fun hasDisplayIndexTableRankColumn(databaseFilePath: String): Boolean = sqlExecutor.hasColumn(databaseFilePath, "DisplayIndex", "rank")
    suspend fun hasDisplayIndexTableVisibleColumn(databaseFilePath: String): Boolean = sqlExecutor.hasColumn(databaseFilePath, "DisplayIndex", "Visible")

    /**
     * This is the single-table factory pattern that all the one-line methods follow. It makes one
     * hasTable call and then returns either a new AudioIndexDao bound to context and this path, or
     * null. Nothing is cached, so each call repeats the check and creates a fresh instance.
     */
    suspend fun audioIndexDao(databaseFilePath: String): AudioIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "AudioIndex")) AudioIndexDao(context, databaseFilePath) else null
    suspend fun bigOrderDao(databaseFilePath: String): BigOrderDao? = if (sqlExecutor.hasTable(databaseFilePath, "BigOrder")) BigOrderDao(context, databaseFilePath) else null
    suspend fun categoryIndexDao(databaseFilePath: String): CategoryIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "CategoryIndex")) CategoryIndexDao(context, databaseFilePath) else null
    suspend fun detailColNameDao(databaseFilePath: String): DetailColNameDao? = if (sqlExecutor.hasTable(databaseFilePath, "DetailColName")) DetailColNameDao(context, databaseFilePath) else null
    /**
     * This is the multi-table factory pattern. requiredTableNames comes from the DAO's companion,
     * and all stops at the first table reported missing. For names [A, B, C] with B absent, only A
     * and B are checked and null is returned. If the list were empty, all would return true and
     * the DAO would be built without any check.
     */
    suspend fun detailJoinFullTextJoinDisplayIndexJoinBigOrderDao(databaseFilePath: String): DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao? {
        return if (DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            // Reached only when every listed table was found in this file.
            DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Checks only the DisplayIndex table. Whether PageAnchor, rank or Visible exist is left to the
     * column probes above.
     */
    suspend fun displayIndexDao(databaseFilePath: String): DisplayIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "DisplayIndex")) DisplayIndexDao(context, databaseFilePath) else null
    /**
     * DisplayIndexFull is a different table name from DisplayIndex, so a file can yield one of
     * these two DAOs without the other.
     */
    suspend fun displayIndexFullDao(databaseFilePath: String): DisplayIndexFullDao? = if (sqlExecutor.hasTable(databaseFilePath, "DisplayIndexFull")) DisplayIndexFullDao(context, databaseFilePath) else null
    /**
     * The tables this needs are exactly those in the DAO's companion list. This method adds no
     * names of its own.
     */
    suspend fun displayIndexInFullTextInDrugUtilGDao(databaseFilePath: String): DisplayIndexInFullTextInDrugUtilGDao? {
        return if (DisplayIndexInFullTextInDrugUtilGDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexInFullTextInDrugUtilGDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun displayIndexJoinAnchorTextDao(databaseFilePath: String): DisplayIndexJoinAnchorTextDao? {
        return if (DisplayIndexJoinAnchorTextDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinAnchorTextDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun displayIndexJoinFullTextDao(databaseFilePath: String): DisplayIndexJoinFullTextDao? {
        return if (DisplayIndexJoinFullTextDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinFullTextDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * The result depends on every name in the DAO's list, not only on the Ngram table that
     * hasNgramTable checks.
     */
    suspend fun displayIndexJoinFullTextInNgramDao(databaseFilePath: String): DisplayIndexJoinFullTextInNgramDao? {
        return if (DisplayIndexJoinFullTextInNgramDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinFullTextInNgramDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun displayIndexJoinFullTextJoinAnchorTextDao(databaseFilePath: String): DisplayIndexJoinFullTextJoinAnchorTextDao? {
        return if (DisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinFullTextJoinAnchorTextDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Has its own requiredTableNames, separate from the list used by
     * displayIndexJoinFullTextJoinAnchorTextDao. The two factories can therefore return different
     * results for the same file.
     */
    suspend fun displayIndexJoinFullTextJoinAnchorTextDao2(databaseFilePath: String): DisplayIndexJoinFullTextJoinAnchorTextDao2? {
        return if (DisplayIndexJoinFullTextJoinAnchorTextDao2.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinFullTextJoinAnchorTextDao2(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * As with the Ngram variant, a true from hasUgramTable alone does not decide this result.
     * Every entry in the companion list must be present.
     */
    suspend fun displayIndexJoinFullTextJoinAnchorTextInUgramDao(databaseFilePath: String): DisplayIndexJoinFullTextJoinAnchorTextInUgramDao? {
        return if (DisplayIndexJoinFullTextJoinAnchorTextInUgramDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinFullTextJoinAnchorTextInUgramDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * This is the only factory with an extra argument. isIncremental is forwarded to
     * requiredTableNames, so which tables are checked depends on the flag.
     */
    suspend fun displayIndexJoinFullTextJoinBigOrderDao(databaseFilePath: String, isIncremental: Boolean): DisplayIndexJoinFullTextJoinBigOrderDao? {
        return if (DisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames(isIncremental).all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            // Constructed from context and path only. The isIncremental flag affects only the
            // availability check above and is not passed to the DAO.
            DisplayIndexJoinFullTextJoinBigOrderDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun displayIndexJoinIyakuDao(databaseFilePath: String): DisplayIndexJoinIyakuDao? {
        return if (DisplayIndexJoinIyakuDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            DisplayIndexJoinIyakuDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Gated on the DrugList table alone.
     */
    suspend fun drugListDao(databaseFilePath: String): DrugListDao? = if (sqlExecutor.hasTable(databaseFilePath, "DrugList")) DrugListDao(context, databaseFilePath) else null
    /**
     * Needs only DrugUtilG, whereas displayIndexInFullTextInDrugUtilGDao needs its whole list. One
     * of them can be null while the other is not.
     */
    suspend fun drugUtilGDao(databaseFilePath: String): DrugUtilGDao? = if (sqlExecutor.hasTable(databaseFilePath, "DrugUtilG")) DrugUtilGDao(context, databaseFilePath) else null
    /**
     * Gated on the same name as hasFtsIndexTable.
     */
    suspend fun ftsIndexDao(databaseFilePath: String): FtsIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "FTSIndex")) FtsIndexDao(context, databaseFilePath) else null
    suspend fun ftsIndexJoinDisplayIndexJoinFullTextDao(databaseFilePath: String): FtsIndexJoinDisplayIndexJoinFullTextDao? {
        return if (FtsIndexJoinDisplayIndexJoinFullTextDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FtsIndexJoinDisplayIndexJoinFullTextDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Extends the list of ftsIndexJoinDisplayIndexJoinFullTextDao's DAO by name only. Each factory
     * reads its own companion list, so neither result implies the other.
     */
    suspend fun ftsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao(databaseFilePath: String): FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao? {
        return if (FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Like the other joined factories, returns null unless every name in its companion list is
     * present.
     */
    suspend fun ftsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao(databaseFilePath: String): FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao? {
        return if (FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Each missing table ends the check early, so a file without the first listed table costs one
     * hasTable call.
     */
    suspend fun ftsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao(databaseFilePath: String): FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao? {
        return if (FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Gated solely on FtsWordsJoinDisplayIndexJoinIyakuDao.requiredTableNames. hasFtsWordsTable
     * answers only for the FTSWords table.
     */
    suspend fun ftsWordsJoinDisplayIndexJoinIyakuDao(databaseFilePath: String): FtsWordsJoinDisplayIndexJoinIyakuDao? {
        return if (FtsWordsJoinDisplayIndexJoinIyakuDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FtsWordsJoinDisplayIndexJoinIyakuDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Needs only FullText, whereas fullTextAndPageDao below depends on its own requiredTableNames.
     */
    suspend fun fullTextDao(databaseFilePath: String): FullTextDao? = if (sqlExecutor.hasTable(databaseFilePath, "FullText")) FullTextDao(context, databaseFilePath) else null
    suspend fun fullTextAndPageDao(databaseFilePath: String): FullTextAndPageDao? {
        return if (FullTextAndPageDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FullTextAndPageDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Same check-then-construct shape as the joined factories above. A new DAO is created on every
     * successful call.
     */
    suspend fun fullTextJoinDisplayIndexDao(databaseFilePath: String): FullTextJoinDisplayIndexDao? {
        return if (FullTextJoinDisplayIndexDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FullTextJoinDisplayIndexDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun fullTextJoinDisplayIndexJoinBigOrderDao(databaseFilePath: String): FullTextJoinDisplayIndexJoinBigOrderDao? {
        return if (FullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            FullTextJoinDisplayIndexJoinBigOrderDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * The single-table factories from here on all test a literal name and return null when it is
     * absent.
     */
    suspend fun importantWordDao(databaseFilePath: String): ImportantWordDao? = if (sqlExecutor.hasTable(databaseFilePath, "ImportantWord")) ImportantWordDao(context, databaseFilePath) else null
    suspend fun infoDao(databaseFilePath: String): InfoDao? = if (sqlExecutor.hasTable(databaseFilePath, "Info")) InfoDao(context, databaseFilePath) else null
    /**
     * The table name begins in lower case, "invalidUID", unlike the other names here, and is
     * passed to hasTable exactly as written.
     */
    suspend fun invalidUidDao(databaseFilePath: String): InvalidUidDao? = if (sqlExecutor.hasTable(databaseFilePath, "invalidUID")) InvalidUidDao(context, databaseFilePath) else null
    suspend fun iyakuDao(databaseFilePath: String): IyakuDao? = if (sqlExecutor.hasTable(databaseFilePath, "Iyaku")) IyakuDao(context, databaseFilePath) else null
    suspend fun keywordDao(databaseFilePath: String): KeywordDao? = if (sqlExecutor.hasTable(databaseFilePath, "Keyword")) KeywordDao(context, databaseFilePath) else null
    suspend fun linkDao(databaseFilePath: String): LinkDao? = if (sqlExecutor.hasTable(databaseFilePath, "Link")) LinkDao(context, databaseFilePath) else null
    suspend fun linkInfoDao(databaseFilePath: String): LinkInfoDao? = if (sqlExecutor.hasTable(databaseFilePath, "LinkInfo")) LinkInfoDao(context, databaseFilePath) else null
    /**
     * Page alone is enough here. The combined page DAOs below each check their own lists.
     */
    suspend fun pageDao(databaseFilePath: String): PageDao? = if (sqlExecutor.hasTable(databaseFilePath, "Page")) PageDao(context, databaseFilePath) else null
    /**
     * These two DAOs have mirrored names, but each is gated only on its own companion list. Their
     * results for one file can differ.
     */
    suspend fun pageAndRelatedUnionFullTextAndPageDao(databaseFilePath: String): PageAndRelatedUnionFullTextAndPageDao? {
        return if (PageAndRelatedUnionFullTextAndPageDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            PageAndRelatedUnionFullTextAndPageDao(context, databaseFilePath)
        } else {
            null
        }
    }
    suspend fun relatedAndPageUnionFullTextAndPageDao(databaseFilePath: String): RelatedAndPageUnionFullTextAndPageDao? {
        return if (RelatedAndPageUnionFullTextAndPageDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            RelatedAndPageUnionFullTextAndPageDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Gated on RelatedJoinPageDao.requiredTableNames. This is independent of the Page-only check
     * in pageDao above.
     */
    suspend fun relatedJoinPageDao(databaseFilePath: String): RelatedJoinPageDao? {
        return if (RelatedJoinPageDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            RelatedJoinPageDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Checks SearchIndex on its own. zenpouSearchIndexDao tests a different name.
     */
    suspend fun searchIndexDao(databaseFilePath: String): SearchIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "SearchIndex")) SearchIndexDao(context, databaseFilePath) else null
    /**
     * "TUIDExchange" and "UIDExchange" are distinct names, so this and uidExchangeDao are gated
     * independently.
     */
    suspend fun tuidExchangeDao(databaseFilePath: String): TuidExchangeDao? = if (sqlExecutor.hasTable(databaseFilePath, "TUIDExchange")) TuidExchangeDao(context, databaseFilePath) else null
    /**
     * This DAO has the longest list in this class. Each entry costs one hasTable call until a
     * missing table stops the loop, and only a full pass builds the DAO.
     */
    suspend fun ugramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao(databaseFilePath: String): UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao? {
        return if (UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao.requiredTableNames.all { tableName ->
                sqlExecutor.hasTable(databaseFilePath, tableName)
        }) {
            UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao(context, databaseFilePath)
        } else {
            null
        }
    }
    /**
     * Gated on the same UIDExchange name as hasUidExchangeTable, so the two agree for an unchanged
     * file.
     */
    suspend fun uidExchangeDao(databaseFilePath: String): UidExchangeDao? = if (sqlExecutor.hasTable(databaseFilePath, "UIDExchange")) UidExchangeDao(context, databaseFilePath) else null
    suspend fun wordRectDao(databaseFilePath: String): WordRectDao? = if (sqlExecutor.hasTable(databaseFilePath, "WordRect")) WordRectDao(context, databaseFilePath) else null
    suspend fun yakkaDao(databaseFilePath: String): YakkaDao? = if (sqlExecutor.hasTable(databaseFilePath, "Yakka")) YakkaDao(context, databaseFilePath) else null
    /**
     * Last of the single-table factories. ZenpouSearchIndex is checked independently of
     * SearchIndex, so for one file this method and searchIndexDao can return different results.
     */
    suspend fun zenpouSearchIndexDao(databaseFilePath: String): ZenpouSearchIndexDao? = if (sqlExecutor.hasTable(databaseFilePath, "ZenpouSearchIndex")) ZenpouSearchIndexDao(context, databaseFilePath) else null
}
