/*
 * Holds one drug search result as an immutable record, with equality, hashing and copying
 * generated by the data class.
 */
package com.jalvovan.domain.data

/**
 * Every property is nullable and has no default, so callers must pass each one, even if only as
 * null.
 */
data class AdoptDrugSearchResultItem(
    val bigCategoryId: AdoptDrugBigCategoryId?,
    val middleCategoryId: AdoptDrugMiddleCategoryId?,
    val smallCategoryId: AdoptDrugSmallCategoryId?,
    val productKey: ProductKey?,
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    val yjCode: YjCode?,
    val uid: String?,
    val ippanKana: String?,
    val ippanKanji: String?,
    val shouhinKana: String?,
    val shouhinKanji: String?,
    val generic: String?,
    val zaikei: String?,
    val smallItem: String?,
    val midItem: String?,
    val title: String?,
    val text: String?,
    val memoOrder: Int?,
    val appId: String?,
    val date: String?,
)
