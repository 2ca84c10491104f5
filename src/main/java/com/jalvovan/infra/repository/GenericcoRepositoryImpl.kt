/*
 * Reads the genericco product database and combines it with app-side adopt-drug and memo records.
 * The database file path comes from PathProvider and its tables are opened through
 * ProductDatabase. getDrug maps one visible display-index entry. search groups iyaku rows into
 * sections by kikaku, filters them by adoption, generic type and dosage form, and prices each
 * product against its group's standard price. Both functions run on the injected coroutine context
 * and return null or an empty list when the file or table is absent.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AdoptDrugType
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.DosageFormType
import com.jalvovan.domain.data.GenericType
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.product.genericco.GenericcoDrug
import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.domain.data.product.genericco.GenericcoSection
import com.jalvovan.domain.repository.GenericcoRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.entity.IyakuEntity
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each query switches to the injected coroutineContext, so callers may invoke these suspend
 * functions from any dispatcher.
 */
class GenericcoRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val adoptDrugDao: AdoptDrugDao,
    private val memoDao: MemoDao,
    private val productDatabase: ProductDatabase,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider
) : GenericcoRepository {

    /**
     * Returns null in three cases: the database file does not exist, displayIndexDao yields null,
     * or no visible entity matches the uid.
     */
    override suspend fun getDrug(uid: String): GenericcoDrug? = withContext(coroutineContext) {
        val databaseFilePath = pathProvider.getDatabaseFilePath(ProductKey.genericco)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${ProductKey.genericco}")
            return@withContext null
        }
        val dao = productDatabase.displayIndexDao(databaseFilePath.absolutePath) ?: run {
            Timber.w("DisplayIndex table is not found. productKey: ${ProductKey.genericco}")
            return@withContext null
        }
        dao.getEntityForVisible(uid = uid)?.toGenericcoDrug()
    }

    override suspend fun search(
        uid: String,
        adoptDrugType: AdoptDrugType?,
        genericType: GenericType?,
        dosageFormType: DosageFormType?
    ): List<GenericcoSection> = withContext(coroutineContext) {
        // The system code is read before the file check, so a missing code throws even when the
        // database file is absent.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFilePath = pathProvider.getDatabaseFilePath(ProductKey.genericco)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${ProductKey.genericco}")
            return@withContext emptyList()
        }
        val iyakuDao = productDatabase.iyakuDao(databaseFilePath.absolutePath) ?: run {
            Timber.w("Iyaku table is not found. productKey: ${ProductKey.genericco}")
            return@withContext emptyList()
        }

        // Receipt processing codes of the adopted drugs; they drive the PLUS/MINUS filters and
        // isAdoptDrug.
        val adoptDrugEntities = adoptDrugDao.getAdoptDrugs(systemCode).map { it.receiptElectronicProcessingCode }
        // hasAdoptDrugMemo tests each product's receipt code against these memo uids.
        val adoptDrugMemoEntities = memoDao.getMemosByProductKeyDesc(systemCode = systemCode, productKey = ProductKey.adoptDrugMemo.value).map { it.uid }
        val iyakuEntities = iyakuDao.getEntities(uid = uid)

        // Group consecutive entities sharing the same kikaku
        val products: MutableList<MutableList<IyakuEntity>> = mutableListOf()
        // Only adjacent rows are merged, so the section layout depends on the row order from
        // getEntities. For example, kikaku A, A, B, A yields three groups: A(2), B and A(1).
        iyakuEntities.forEach {
            val last = products.lastOrNull()
            if (last != null && last.firstOrNull()?.kikaku == it.kikaku) {
                last.add(it)
            } else {
                products.add(mutableListOf(it))
            }
        }

        val sections: MutableList<GenericcoSection> = mutableListOf()
        // The standard price is the highest yakka among brand rows (generic "0"), or among generic
        // rows ("1") if no brand row has a price. It is taken before filtering, so percentages
        // stay relative to the whole group.
        products.forEach { product ->
            val standardPrice = product.filter { it.generic == "0" }.mapNotNull { it.yakka }.maxOrNull() ?: product.filter { it.generic == "1" }.mapNotNull { it.yakka }.maxOrNull()
            // A group whose kikaku is null is skipped entirely.
            val code = product.firstOrNull()?.kikaku
            if (code != null) {
                // PLUS keeps only adopted codes, MINUS drops them, and null keeps all. A row whose
                // generic is not "0"/"1", or whose zaikei is not "1"–"3", is dropped even when its
                // type filter is null.
                val genericcoProducts = product
                    .filter { if (adoptDrugType == AdoptDrugType.PLUS) adoptDrugEntities.contains(it.receiptElectronicProcessingCode) else true }
                    .filter { if (adoptDrugType == AdoptDrugType.MINUS) !adoptDrugEntities.contains(it.receiptElectronicProcessingCode) else true }
                    .filter {
                        val type = when (it.generic) {
                            "1" -> GenericType.GENERIC
                            "0" -> GenericType.BRAND_NAME
                            else -> return@filter false
                        }
                        genericType?.let { it == type } ?: true
                    }
                    .filter {
                        val type = when (it.zaikei) {
                            "1" -> DosageFormType.INTERNAL_USE
                            "2" -> DosageFormType.INJECTABLE
                            "3" -> DosageFormType.TOPICAL
                            else -> return@filter false
                        }
                        dosageFormType?.let { it == type } ?: true
                    }
                    .map {
                        // With a standard price of 20.0 and yakka 5.0, percentage is 25. A null
                        // yakka counts as 0, and a null standard price makes percentage null.
                        GenericcoProduct(
                            receiptElectronicProcessingCode = it.receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
                            kUid = it.kUid,
                            lineNumber = it.lineNumber,
                            name = it.kanji,
                            drugPrice = it.yakka,
                            percentage = standardPrice?.let { price -> ((it.yakka ?: 0F) / price * 100.0).roundToInt() },
                            isGeneric = it.generic == "1",
                            isAdoptDrug = adoptDrugEntities.contains(it.receiptElectronicProcessingCode),
                            hasAdoptDrugMemo = adoptDrugMemoEntities.contains(it.receiptElectronicProcessingCode)
                        )
                    }
                // A section is still added when filtering leaves its product list empty.
                sections += GenericcoSection(standardName = code, products = genericcoProducts)
            }
        }
        sections
    }
}
