/*
 * Carries one row of a joined full-text search result from a column-keyed map into a typed holder,
 * then into the domain GenericcoSearchResult. Callers first build the holder with from, then call
 * toModel. Every field is nullable, so a column that is absent from the map stays null all the way
 * into the domain model.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

/**
 * Field types mirror the casts in from. Changing a type here also changes which runtime values
 * from accepts.
 */
data class FtsWordsJoinDisplayIndexJoinIyakuEntity(
    val lineNumber: Int?,
    val words: String?,
    val uid: String?,
    val title: String?,
    val kanji: String?,
    val kana: String?,
    val parent: String?,
    val pageAnchor: String?,
    val visible: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?,
    val oyakoFlag: String?,
    val kId: String?,
    val kikaku: String?,
    val yakka: Float?,
    val receiptElectronicProcessingCode: String?,
    val yjCode: String?,
    val kUid: String?,
    val generic: String?,
    val zaikei: String?,
    val reject: String?
) {
    /**
     * Copies each field one to one. The only conversion is the receipt code: a non-null string is
     * wrapped in ReceiptElectronicProcessingCode, and a null stays null, so no wrapper is ever
     * built from a missing value.
     */
    fun toModel(): GenericcoSearchResult = GenericcoSearchResult(
        lineNumber = lineNumber,
        words = words,
        uid = uid,
        title = title,
        kanji = kanji,
        kana = kana,
        parent = parent,
        pageAnchor = pageAnchor,
        visible = visible,
        bigCategory = bigCategory,
        middleCategory = middleCategory,
        mark = mark,
        print = print,
        prefix = prefix,
        preview = preview,
        rank = rank,
        type = type,
        shouhinFlag = shouhinFlag,
        oyakoFlag = oyakoFlag,
        kId = kId,
        kikaku = kikaku,
        yakka = yakka,
        receiptElectronicProcessingCode = receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
        yjCode = yjCode,
        kUid = kUid,
        generic = generic,
        zaikei = zaikei,
        reject = reject,
    )

    companion object {
        // Map keys are lowercase column names that do not always match the field names. For
        // example, middleCategory reads "midcategory", oyakoFlag reads "oyako_flag" and the
        // receipt code reads "rcode". A missing key yields null. A present value of another
        // runtime type, such as a Long under "linenumber" or a Double under "yakka", throws
        // ClassCastException.
        fun from(record: Map<String, Any?>): FtsWordsJoinDisplayIndexJoinIyakuEntity =
            FtsWordsJoinDisplayIndexJoinIyakuEntity(
                lineNumber = record["linenumber"] as Int?,
                words = record["words"] as String?,
                uid = record["uid"] as String?,
                title = record["title"] as String?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?,
                parent = record["parent"] as String?,
                pageAnchor = record["pageanchor"] as String?,
                visible = record["visible"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
                mark = record["mark"] as String?,
                print = record["print"] as String?,
                prefix = record["prefix"] as String?,
                preview = record["preview"] as String?,
                rank = record["rank"] as Int?,
                type = record["type"] as String?,
                shouhinFlag = record["shouhinflag"] as String?,
                oyakoFlag = record["oyako_flag"] as String?,
                kId = record["kid"] as String?,
                kikaku = record["kikaku"] as String?,
                yakka = record["yakka"] as Float?,
                receiptElectronicProcessingCode = record["rcode"] as String?,
                yjCode = record["yjcode"] as String?,
                kUid = record["kuid"] as String?,
                generic = record["generic"] as String?,
                zaikei = record["zaikei"] as String?,
                reject = record["reject"] as String?,
            )
    }
}
