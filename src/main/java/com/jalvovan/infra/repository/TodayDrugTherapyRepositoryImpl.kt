/*
 * Builds display models for one drug-reference product by reading that product's database file and
 * combining it with app-side records: owned contents, bookmarks, memos and adopted drugs. Most
 * methods follow the same path. They switch to the injected coroutine context, resolve the
 * database file for the product key, and open the needed table accessor from ProductDatabase. If
 * the file or table is missing, they log a warning and return null or an empty result instead of
 * failing. Methods that need user-scoped records read the system code from SharedPreference first,
 * and throw if it is absent. The class keeps no state between calls beyond its injected
 * dependencies.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AdoptDrugType
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.DosageFormType
import com.jalvovan.domain.data.GenericType
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.YjCode
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkListItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResult
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResultItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Section
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoListItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyProductGroup
import com.jalvovan.domain.repository.TodayDrugTherapyRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.entity.YakkaEntity
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider

import javax.inject.Inject

import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsFirst
import kotlin.comparisons.nullsLast
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 今日の治療薬に紐付くRepositoryクラス
 */
class TodayDrugTherapyRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val productDatabase: ProductDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val bookmarkDao: BookmarkDao,
    private val contentsDao: ContentsDao,
    private val memoDao: MemoDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
) : TodayDrugTherapyRepository {

    /**
     * ブックマークの詳細を取得
     *
     * @param productKey 商品キー
     * @param lineNumber 行番号
     * @param uid uid（薬効コード）
     * @return ブックマークの詳細
     */
    override suspend fun getBookmarkItem(productKey: ProductKey, lineNumber: Int, uid: String): TodayDrugTherapyBookmarkItem? = withContext(coroutineContext) {
        // The system code is read before any file check, so a missing system code throws
        // AppException.Auth.SystemCodeNotFound even when the product database is also missing.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // A missing database file is not an error here; the caller receives null, and the reason
        // appears only in the log.
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        // The accessor is opened by absolute path and comes back null when the DisplayIndex table
        // cannot be found, which ends the lookup with null.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
        if (displayIndexDao == null) {
            Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val drugUtilGDao = productDatabase.drugUtilGDao(databaseFilePath.absolutePath)
        if (drugUtilGDao == null) {
            Timber.w("DrugUtilG table is not found. productKey: ${productKey.value}")
            return@withContext null
        }

        // 指定された商品キーで保有していない or データディレクトリが存在しない場合は取得しない
        val contents = contentsDao.getContents(systemCode, productKey.value).firstOrNull { entity ->
            pathProvider.getProductDirectory(ProductKey(entity.productKey)).exists()
        } ?: return@withContext null

        // The display index row for the given line number supplies the kanji heading; with no such
        // row the whole result is null.
        val displayIndex = displayIndexDao.getEntity(lineNumber) ?: return@withContext null
        // Every row returned for the uid becomes one list entry, in the order the accessor returns
        // them.
        val entities = drugUtilGDao.getEntities(uid)
        // Only bookmark uids for this system code and product key are kept, for the membership
        // checks below; List.contains is linear, so the cost grows with rows times bookmarks.
        val bookmarks = bookmarkDao.getBookmarks(systemCode, productKey.value).map { it.uid }
        // An entry is flagged when its kUid is among the bookmarked uids; for example, bookmarks
        // [A, C] and rows A, B give flags true and false.
        val list = entities.map { entity -> TodayDrugTherapyBookmarkListItem(entity.kUid, entity.drugName, bookmarks.contains(entity.kUid)) }
        // The title comes from the first owned contents record whose product directory still
        // exists on disk.
        return@withContext TodayDrugTherapyBookmarkItem(contents.name, displayIndex.kanji, list)
    }

    /**
     * メモの詳細を取得
     *
     * @param productKey 商品キー
     * @param lineNumber 行番号
     * @param uid uid（薬効コード）
     * @return メモの詳細
     */
    override suspend fun getMemoItem(productKey: ProductKey, lineNumber: Int, uid: String): TodayDrugTherapyMemoItem? = withContext(coroutineContext) {
        // Follows the same lookup chain as getBookmarkItem, but the per-row flag reflects memos
        // instead of bookmarks.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
        if (displayIndexDao == null) {
            Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val drugUtilGDao = productDatabase.drugUtilGDao(databaseFilePath.absolutePath)
        if (drugUtilGDao == null) {
            Timber.w("DrugUtilG table is not found. productKey: ${productKey.value}")
            return@withContext null
        }

        // 指定された商品キーで保有していない or データディレクトリが存在しない場合は取得しない
        val contents = contentsDao.getContents(systemCode, productKey.value).firstOrNull { entity ->
            pathProvider.getProductDirectory(ProductKey(entity.productKey)).exists()
        } ?: return@withContext null

        val displayIndex = displayIndexDao.getEntity(lineNumber) ?: return@withContext null
        val entities = drugUtilGDao.getEntities(uid)
        // The memo query is ordered descending, but only membership of uids is used here, so that
        // order does not affect the result.
        val memos = memoDao.getMemosByProductKeyDesc(systemCode, productKey.value).map { it.uid }
        // A row is marked as having a memo when its kUid matches a memo uid stored under this
        // product key.
        val list = entities.map { entity -> TodayDrugTherapyMemoListItem(entity.kUid, entity.drugName, memos.contains(entity.kUid)) }
        return@withContext TodayDrugTherapyMemoItem(contents.name, displayIndex.kanji, list)
    }

    /**
     * 企業マーク一覧を取得
     *
     * @param productKey 商品キー
     * @return 企業マークのリスト
     */
    override suspend fun getCompanyMarks(productKey: ProductKey): List<TodayDrugTherapyCompanyMark> = withContext(coroutineContext) {
        // Unlike the database lookups, a missing company mark plist is thrown as
        // AppException.File.NotFound rather than turned into an empty list.
        val companyMarkFile = pathProvider.getCompanyMarkFile(productKey)
        if (!companyMarkFile.exists()) {
            throw AppException.File.NotFound(companyMarkFile)
        }
        // The stream is closed by use once parsing finishes, whether parsing succeeds or throws.
        val plist = companyMarkFile.inputStream().buffered().use { PlistParser.parseCompanyMark(it) }
        // Only the values of the parsed map are used. Any mark whose icon file is absent is
        // dropped, so the list can be shorter than the plist.
        return@withContext plist.values.mapNotNull { mark ->
            val companyMarkIconFile = pathProvider.getCompanyMarkIconFile(productKey, mark)
            if (companyMarkIconFile.exists().not()) {
                return@mapNotNull null
            }

            // The third argument is true only for the literal mark "nothing".
            TodayDrugTherapyCompanyMark(companyMarkIconFile, mark, mark == "nothing")
        }
    }

    /**
     * 識別コード検索
     *
     * @param productKey 商品キー
     * @param word キーワード
     * @param mark 企業マーク
     * @param offset オフセット
     * @param limit リミット
     * @return 識別コード検索の検索結果の識別コード一覧
     */
    override suspend fun identificationCodeSearch(productKey: ProductKey, word: String, mark: String?, offset: Int, limit: Int): TodayDrugTherapyCodeSearchResult = withContext(coroutineContext) {
        // Missing database or table yields an empty result with the more-rows flag false.
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext TodayDrugTherapyCodeSearchResult(emptyList(), false)
        }
        val table = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
        if (table == null) {
            Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
            return@withContext TodayDrugTherapyCodeSearchResult(emptyList(), false)
        }
        // 企業記号が指定されていたら伴い検索、そうでなければ指定なしで検索
        val entities =
            mark?.let {
                // One row beyond the limit is requested to detect whether more results exist. With
                // limit 20, a 21-row answer sets the flag true and keeps 20 rows; with 12 rows,
                // the flag is false. A null mark selects the query without the mark condition.
                table.getEntities(word = word, mark = it, offset = offset, limit = limit + 1)
            } ?: table.getEntities(word = word, offset = offset, limit = limit + 1)

        // limitより多い場合をtrueとする
        val complete = limit < entities.size

        // limit分リストを作成
        val list = entities.take(limit).map { entity ->
            TodayDrugTherapyCodeSearchResultItem(productKey, entity.lineNumber, entity.print, entity.kanji, entity.parent)
        }
        // The flag is true when more rows exist beyond this page, and the caller can pass offset
        // plus limit to fetch the next page.
        TodayDrugTherapyCodeSearchResult(list, complete)
    }

    /**
     * 薬効コードの商品群一覧を取得
     *
     * @param productKey 商品キー
     * @param uid uid（薬効コード）
     * @return 薬効コードの商品群一覧
     */
    override suspend fun getProductGroups(productKey: ProductKey, uid: String): List<TodayDrugTherapyProductGroup> = withContext(coroutineContext) {
        // An absent database or DrugUtilG table gives an empty list rather than an error.
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        val table = productDatabase.drugUtilGDao(databaseFilePath.absolutePath)
        if (table == null) {
            Timber.w("DrugUtilG table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // Each row for the uid is converted one-to-one; no rows gives an empty list.
        return@withContext table.getEntities(uid).map { it.toModel() }
    }

    /**
     * 薬効コードの一般名一覧を取得 (version = 2010)
     *
     * @param productKey 商品キー
     * @param uid uid（薬効コード）
     * @return 薬効コードの一般名一覧
     */
    override suspend fun get2010DrugPriceItems(productKey: ProductKey, uid: String): List<TodayDrugTherapyDrugPriceFrom2010Item> = withContext(coroutineContext) {
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // This variant uses only the Yakka table and needs no system code, since no user records
        // are consulted.
        val table = productDatabase.yakkaDao(databaseFilePath.absolutePath)
        if (table == null) {
            Timber.w("Yakka table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // Rows are ordered by kikaku with null kikaku first, keeping the accessor's order among
        // equal values because the sort is stable.
        val entities =
            table.getEntities(uid).sortedWith(
                compareBy<YakkaEntity, String?>(nullsFirst(naturalOrder())) { it.kikaku },
            )
        // The generic flag is true for every value other than "0", including null.
        return@withContext entities.map { entity -> TodayDrugTherapyDrugPriceFrom2010Item(entity.kikaku, entity.yakka, entity.generic != "0") }
    }

    /**
     * 薬効コードの一般名一覧を取得 (version = 2013)
     *
     * 加えてフィルタリング、ソートを行う。
     *
     * @param productKey 商品キー
     * @param uid uid（薬効コード）
     * @param adoptDrugType 採用薬区分
     * @param genericType 先発品、後発品の区分
     * @param dosageFormType 剤形
     * @param kuid kuid（薬品コード）
     * @return 薬効コードの一般名一覧
     */
    override suspend fun get2013DrugPriceSections(productKey: ProductKey, uid: String, adoptDrugType: AdoptDrugType?, genericType: GenericType?, dosageFormType: DosageFormType?, kuid: String?): List<TodayDrugTherapyDrugPriceFrom2013Section> =
        withContext(coroutineContext) {
            // The system code is needed here to look up adopted drugs and adopt-drug memos, which
            // the Yakka rows are matched against.
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
            if (!databaseFilePath.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }
            val yakkaTable = productDatabase.yakkaDao(databaseFilePath.absolutePath)
            if (yakkaTable == null) {
                Timber.w("Yakka table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }
            // Adopted drugs are identified by receipt electronic processing code, and rows are
            // matched on that same field.
            val adoptDrugs = adoptDrugDao.getAdoptDrugs(systemCode).map { it.receiptElectronicProcessingCode }
            // Adopt-drug memos are stored under the fixed ProductKey.adoptDrugMemo rather than
            // this product, and their uids are compared with receipt codes.
            val memos = memoDao.getMemosByProductKeyDesc(systemCode, ProductKey.adoptDrugMemo.value).map { it.uid }
            // Rows are sorted by kikaku with nulls first. Within one kikaku, generic "0" maps to
            // "1" and is sorted descending, so brand-name rows come before all others.
            val entities =
                yakkaTable.getEntities(uid).sortedWith(
                    compareBy<YakkaEntity, String?>(nullsFirst(naturalOrder())) { entity -> entity.kikaku }
                        // generic is NULLS LAST, ("0" desc を 1 desc に変更)
                        .thenByDescending<YakkaEntity, String?>(nullsLast(naturalOrder())) { entity ->
                            if (entity.generic == "0") {
                                "1"
                            } else {
                                "0"
                            }
                        },
                )
            // Sections are appended in grouped kikaku order, one per surviving group.
            val sections = mutableListOf<TodayDrugTherapyDrugPriceFrom2013Section>()
            // 連続する同一規格ごとにグループ化
            entities.fold(mutableListOf<MutableList<YakkaEntity>>()) { acc, entity ->
                val last = acc.lastOrNull()
                // Only adjacent rows are merged. Because the list is sorted by kikaku, each
                // distinct kikaku, including null, ends up as exactly one group.
                if (last != null && last.firstOrNull()?.kikaku == entity.kikaku) {
                    last.add(entity)
                } else {
                    acc.add(mutableListOf(entity))
                }
                acc
            }.forEach { yakkaList ->
                val section = yakkaList.firstOrNull() ?: return@forEach
                // A group is skipped whole when its first row lacks kId or kikaku, so the
                // null-kikaku group never becomes a section.
                if (section.kId == null || section.kikaku == null) {
                    return@forEach
                }

                // The reference price is the highest brand-name price in the group, or the highest
                // generic price when no brand-name price exists. It is taken before filtering, so
                // percentages stay relative to the whole group. For example, a maximum of 200 and
                // a price of 71 give 35.5, which rounds to 36; a null price counts as 0.
                val maxYakka = yakkaList.filter { it.generic == "0" }.mapNotNull { it.yakka }.maxOrNull() ?: yakkaList.filter { it.generic == "1" }.mapNotNull { it.yakka }.maxOrNull()

                // PLUS keeps only adopted rows and MINUS keeps only non-adopted rows; null or any
                // other type keeps all rows.
                yakkaList.filter { entity -> adoptDrugType != AdoptDrugType.PLUS || entity.receiptElectronicProcessingCode in adoptDrugs }
                    .filter { entity -> adoptDrugType != AdoptDrugType.MINUS || entity.receiptElectronicProcessingCode !in adoptDrugs }
                    .mapNotNull { entity ->
                        val et = when (entity.generic) {
                            "0" -> GenericType.BRAND_NAME
                            "1" -> GenericType.GENERIC
                            else -> return@mapNotNull null
                        }

                        // Rows whose generic value is neither "0" nor "1" are always dropped, even
                        // when no generic type filter is given.
                        if (genericType != null && genericType != et) {
                            return@mapNotNull null
                        }

                        // The derived generic type is paired with the row so the next step can
                        // carry it forward.
                        entity to et
                    }
                    .mapNotNull { (entity, genericType) ->
                        val dft = when (entity.zaikei) {
                            "1" -> DosageFormType.INTERNAL_USE
                            "2" -> DosageFormType.INJECTABLE
                            "3" -> DosageFormType.TOPICAL
                            else -> return@mapNotNull null
                        }

                        // A zaikei value other than "1", "2" or "3" drops the row regardless of
                        // the dosage form filter.
                        if (dosageFormType != null && dosageFormType != dft) {
                            return@mapNotNull null
                        }

                        // The row travels with both derived types, and a non-null kuid then
                        // narrows the result to rows with that exact kUid.
                        Triple(entity, genericType, dft)
                    }
                    .filter { (entity) -> kuid == null || kuid == entity.kUid }
                    .map { (entity, genericType, dft) ->
                        TodayDrugTherapyDrugPriceFrom2013Item(
                            receiptElectronicProcessingCode = entity.receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
                            yjCode = entity.yjCode?.let { YjCode(it) },
                            name = entity.name,
                            drugPrice = entity.yakka,
                            percentage = maxYakka?.let { max -> ((entity.yakka ?: 0f) / max * 100.0).roundToInt() },
                            isGeneric = entity.generic == "1",
                            isAdoptDrug = entity.receiptElectronicProcessingCode in adoptDrugs,
                            isReject = entity.reject == "1",
                            hasAdoptDrugMemo = entity.receiptElectronicProcessingCode in memos,
                        )
                    }
                    .let { list ->
                        sections += TodayDrugTherapyDrugPriceFrom2013Section(
                            kId = section.kId,
                            standardName = section.kikaku,
                            items = list,
                        )
                    }
            }
            // The result holds one section per kept kikaku group, in sorted order.
            sections
        }
}
