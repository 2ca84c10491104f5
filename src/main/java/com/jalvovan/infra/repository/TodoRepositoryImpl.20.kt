package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Every search runs inside the injected coroutine context, so the caller picks the dispatcher for
 * database access.
 */
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * 新薬を検索します。
     *
     * @param productKey 商品キー
     * @param kanji 漢字名
     * @param kana カナ名
     * @param bigCategory 大カテゴリ
     * @param middleCategory 中カテゴリ
     * @param limit 取得件数
     * @param offset ページネーション
     * @param isIncremental 参照するテーブルと検索条件を切り替えるフラグ
     * @param isAdopt 採用薬データを使用するかどうか
     *
     * また、以下の外部制御で検索結果がかわります。
     * - 見本の設定　「部分一致検索を行う」
     */
    override suspend fun searchForNewDrug(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        bigCategory: String,
        middleCategory: String,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
        isAdopt: Boolean
    ): List<NewDrugSearchResult> = withContext(coroutineContext) {
        // A stored system code is required for every search, so this throws even when the database
        // file is missing or the adopt filter is not used.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        // A product with no downloaded database yields no results rather than an error.
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // An unset partial-match setting counts as on.
        val partialMatchSearch = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        val dbFilePath = dbFile.absolutePath

        // ugramテーブルの有無で使用するDAOを切り替える
        if (!productDatabase.hasUgramTable(dbFilePath)) {
            // 採用薬の場合、アプリDBの採用薬コードで絞り込んで取得
            if (isAdopt) {
                productDatabase.ftsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                    val adoptDrugs = if (isAdopt) {
                        // The adopt codes come from the app database for this system code and go
                        // to the product query as a filter list.
                        adoptDrugDao.getAdoptDrugs(systemCode).map {
                            ReceiptElectronicProcessingCode(it.receiptElectronicProcessingCode)
                        }
                    } else {
                        emptyList()
                    }
                    // This query filters by the adopt codes and names only; bigCategory and
                    // middleCategory are not passed.
                    return@withContext it.getEntities(
                        adoptDrugs,
                        kanji,
                        kana,
                        partialMatchSearch,
                        limit,
                        offset,
                        isIncremental
                    ).map { it.toModel() }
                } ?: run {
                    // A null DAO means the product database lacks one of the listed tables; the
                    // search logs this and returns an empty list instead of throwing.
                    Timber.w("some table is not found. ${FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                    emptyList()
                }
            } else {
                // Only null sends the search to the category-only query; an empty string still
                // counts as a value and takes the name search.
                if (kanji != null && kana != null) {
                    // 漢字、カナ、どちらにも値がある場合は名称で検索
                    productDatabase.ftsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao(dbFilePath)?.let {
                        it.getEntities(
                            isIncremental,
                            kanji,
                            kana,
                            partialMatchSearch,
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map { it.toModel() }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                } else {
                    // 漢字もしくはカナの一方が空。カテゴリのみの検索となる
                    productDatabase.fullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                        // Without the ugram table the category search uses the left-join query,
                        // while the ugram path uses the inner-join one.
                        it.getEntitiesWithLeftJoin(
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map {
                            it.toModel()
                        }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                }
            }
        } else {
            // 採用薬の場合、アプリDBのパスを渡して採用薬とjoinして取得
            if (isAdopt) {
                productDatabase.ugramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao(dbFilePath)?.let {
                    // The app database path is handed to the query so it can join the adopt table
                    // from that file; only kana is passed, not kanji.
                    it.getEntities(
                        pathProvider.appDatabaseFilePath.absolutePath,
                        kana,
                        partialMatchSearch,
                        bigCategory,
                        middleCategory,
                        limit,
                        offset
                    ).map { it.toModel() }
                }
                    ?: run {
                        Timber.w("some table is not found. ${UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao.requiredTableNames}.  productKey: ${productKey.value}")
                        emptyList()
                    }
            } else {
                if (kanji != null && kana != null) {
                    // 漢字、カナ、どちらにも値がある場合は名称で検索
                    productDatabase.displayIndexJoinFullTextJoinBigOrderDao(dbFilePath, isIncremental)?.let {
                        it.getEntities(
                            isIncremental,
                            kanji,
                            kana,
                            partialMatchSearch,
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map { it.toModel() }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames(isIncremental)}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                } else {
                    // 漢字もしくはカナの一方が空。カテゴリのみの検索となる
                    productDatabase.fullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                        it.getEntitiesWithInnerJoin(
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map {
                            it.toModel()
                        }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                }
            }
        }
    }
}
