/*
 * Holds one flat row from a query result and turns it into the domain search-result item. The
 * companion's from builds the row from a map keyed by lowercase column names, casting each value
 * to a nullable String or Int. toModel then wraps the id and code columns in domain value types
 * and passes the text columns through unchanged. Callers build with from first, then call toModel.
 */
package com.jalvovan.infra.database.adoptdrug.entity

import com.jalvovan.domain.data.AdoptDrugBigCategoryId
import com.jalvovan.domain.data.AdoptDrugMiddleCategoryId
import com.jalvovan.domain.data.AdoptDrugSearchResultItem
import com.jalvovan.domain.data.AdoptDrugSmallCategoryId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.YjCode

/**
 * Every property is nullable, so a column that is missing from the record or null in it simply
 * stays null here.
 */
data class SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugEntity(
    val receiptElectronicProcessingCode: String?,
    val yjCode: String?,
    val uid: String?,
    val ippanKana: String?,
    val ippanKanji: String?,
    val shouhinKana: String?,
    val shouhinKanji: String?,
    val generic: String?,
    val zaikei: String?,
    val smallId: String?,
    val smallItem: String?,
    val midId: Int?,
    val bigId: Int?,
    val midItem: String?,
    val productKey: String?,
    val title: String?,
    val text: String?,
    val memoOrder: Int?,
    val appId: String?,
    val date: String?,
) {
    companion object {
        /**
         * A missing key or a null value gives null. A non-null value of another type makes the
         * cast throw ClassCastException, for example a Long under "midid". The "rcode" and "pkey"
         * keys feed differently named properties.
         */
        fun from(
            record: Map<String, Any?>,
        ) = SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugEntity(
            receiptElectronicProcessingCode = record["rcode"] as String?,
            yjCode = record["yjcode"] as String?,
            uid = record["uid"] as String?,
            ippanKana = record["ippankana"] as String?,
            ippanKanji = record["ippankanji"] as String?,
            shouhinKana = record["shouhinkana"] as String?,
            shouhinKanji = record["shouhinkanji"] as String?,
            generic = record["generic"] as String?,
            zaikei = record["zaikei"] as String?,
            smallId = record["smallid"] as String?,
            smallItem = record["smallitem"] as String?,
            midId = record["midid"] as Int?,
            bigId = record["bigid"] as Int?,
            midItem = record["miditem"] as String?,
            productKey = record["pkey"] as String?,
            title = record["title"] as String?,
            text = record["text"] as String?,
            memoOrder = record["memoorder"] as Int?,
            appId = record["appid"] as String?,
            date = record["date"] as String?,
        )
    }
    /**
     * Only non-null ids and codes are wrapped. For example, bigId = 3 becomes
     * AdoptDrugBigCategoryId(3), while a null bigId passes null. The arguments are positional, so
     * their order must match the AdoptDrugSearchResultItem constructor.
     */
    fun toModel(): AdoptDrugSearchResultItem {
        return AdoptDrugSearchResultItem(
            bigId?.let { bigId -> AdoptDrugBigCategoryId(bigId) },
            midId?.let { midId -> AdoptDrugMiddleCategoryId(midId) },
            smallId?.let { smallId -> AdoptDrugSmallCategoryId(smallId) },
            productKey?.let { productKey -> ProductKey(productKey) },
            receiptElectronicProcessingCode?.let { receiptElectronicProcessingCode -> ReceiptElectronicProcessingCode(receiptElectronicProcessingCode) },
            yjCode?.let { yjCode -> YjCode(yjCode) },
            uid,
            ippanKana,
            ippanKanji,
            shouhinKana,
            shouhinKanji,
            generic,
            zaikei,
            smallItem,
            midItem,
            title,
            text,
            memoOrder,
            appId,
            date,
        )
    }
}
