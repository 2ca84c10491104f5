/*
 * Suspending reads of drug therapy content, each scoped by a ProductKey: product groups, bookmark
 * and memo items by line, drug prices as 2013 sections or 2010 items, identification code search
 * and company marks.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.AdoptDrugType
import com.jalvovan.domain.data.DosageFormType
import com.jalvovan.domain.data.GenericType
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResult
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Section
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyProductGroup

interface TodayDrugTherapyRepository {
    suspend fun getProductGroups(productKey: ProductKey, uid: String): List<TodayDrugTherapyProductGroup>
    /**
     * The result is nullable, and the item is keyed by both lineNumber and uid within the product.
     */
    suspend fun getBookmarkItem(productKey: ProductKey, lineNumber: Int, uid: String): TodayDrugTherapyBookmarkItem?
    /**
     * Like getBookmarkItem, this may return null; both take productKey, lineNumber and uid.
     */
    suspend fun getMemoItem(productKey: ProductKey, lineNumber: Int, uid: String): TodayDrugTherapyMemoItem?
    suspend fun get2013DrugPriceSections(
        productKey: ProductKey,
        uid: String,
        adoptDrugType: AdoptDrugType?,
        genericType: GenericType?,
        dosageFormType: DosageFormType?,
        kuid: String?
    ): List<TodayDrugTherapyDrugPriceFrom2013Section>
    /**
     * Unlike the 2013 sections, the 2010 items take no adoption, generic, dosage form or kuid
     * filters.
     */
    suspend fun get2010DrugPriceItems(productKey: ProductKey, uid: String): List<TodayDrugTherapyDrugPriceFrom2010Item>
    /**
     * Results are paged by offset and limit; mark is optional and word is required.
     */
    suspend fun identificationCodeSearch(
        productKey: ProductKey,
        word: String,
        mark: String?,
        offset: Int,
        limit: Int
    ): TodayDrugTherapyCodeSearchResult
    /**
     * This call takes only the product key, with no uid.
     */
    suspend fun getCompanyMarks(productKey: ProductKey): List<TodayDrugTherapyCompanyMark>
}
