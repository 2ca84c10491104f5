/*
 * Turns one row of a joined search query, given as a map from column name to value, into a flat
 * entity of nullable fields, and then into the domain NewDrugSearchResult. A row goes through
 * from(), which reads each column by key and casts it. toModel() then copies the fields across one
 * by one. The entity is immutable and holds no shared state, so each row yields one instance that
 * converts the same way every time.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

/**
 * Every property is nullable, so a row with missing columns still builds an entity. No value is
 * checked here.
 */
data class FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity(
    val receiptElectronicProcessingCode: String?,
    val uid: String?,
    val words: String?,
    val kikakuName: String?,
    val kikakuKana: String?,
    val lineNumber: Int?,
    val pageAnchor: String?,
    val fullText: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val title: String?,
    val kanji: String?,
    val kana: String?,
    val parent: String?,
    val visible: String?,
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?,
    val oyakoFlag: String?,
    val big: String?,
    val num: Int?
) {
    companion object {
        /**
         * Column keys are lowercase and some differ from the property names, for example
         * "midcategory" and "oyako_flag". A safe cast accepts null, but a value of the wrong type
         * throws ClassCastException. For example, a Long stored under "linenumber" fails the cast
         * to Int.
         */
        fun from(record: Map<String, Any?>): FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity {
            // "rcode" is cast to String?, so a row where it is null or absent produces
            // a null property.
            return FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity(
                receiptElectronicProcessingCode = record["rcode"] as String?,
                uid = record["uid"] as String?,
                words = record["words"] as String?,
                kikakuName = record["kikakuname"] as String?,
                kikakuKana = record["kikakukana"] as String?,
                lineNumber = record["linenumber"] as Int?,
                pageAnchor = record["pageanchor"] as String?,
                fullText = record["fulltext"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
                title = record["title"] as String?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?,
                parent = record["parent"] as String?,
                visible = record["visible"] as String?,
                mark = record["mark"] as String?,
                print = record["print"] as String?,
                prefix = record["prefix"] as String?,
                preview = record["preview"] as String?,
                rank = record["rank"] as Int?,
                type = record["type"] as String?,
                shouhinFlag = record["shouhinflag"] as String?,
                oyakoFlag = record["oyako_flag"] as String?,
                big = record["big"] as String?,
                num = record["num"] as Int?
            )
        }
    }

    /**
     * The processing code is wrapped in ReceiptElectronicProcessingCode only when it is non-null,
     * so a null code stays null. appId and date are always null because the row holds neither.
     */
    fun toModel(): NewDrugSearchResult =
        NewDrugSearchResult(
            lineNumber = lineNumber,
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
            fullText = fullText,
            big = big,
            num = num,
            receiptElectronicProcessingCode = receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
            kikakuName = kikakuName,
            appId = null,
            date = null
        )

}
