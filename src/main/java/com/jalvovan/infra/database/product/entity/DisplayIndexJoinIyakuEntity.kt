/*
 * Holds one row of a query that joins display-index data with drug data, and turns it into the
 * GenericcoSearchResult domain model. `from` fills the entity from a map keyed by column name,
 * casting each value to its property type. `toModel` then passes every field on, wrapping only the
 * rcode string in ReceiptElectronicProcessingCode.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

/**
 * Every property is nullable, so an absent column or a SQL null comes through as null rather than
 * as an error.
 */
data class DisplayIndexJoinIyakuEntity(
    val lineNumber: Int?,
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
    companion object {
        /**
         * Keys are lowercase column names, and a few differ from their property, such as
         * "midcategory", "oyako_flag" and "rcode". A missing key or null value gives null. A value
         * of another runtime type makes the unchecked `as` cast throw ClassCastException, for
         * example a Long under "linenumber" or a Double under "yakka".
         */
        fun from(record: Map<String, Any?>): DisplayIndexJoinIyakuEntity {
            // Named arguments keep this call independent of constructor order, unlike the
            // positional call in toModel.
            return DisplayIndexJoinIyakuEntity(
                lineNumber = record["linenumber"] as Int?,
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
                reject = record["reject"] as String?
            )
        }
    }

    fun toModel(): GenericcoSearchResult {
        // Arguments are positional, so this order must follow the GenericcoSearchResult
        // constructor exactly. The second argument is always null here.
        return GenericcoSearchResult(
            lineNumber,
            null,
            uid,
            title,
            kanji,
            kana,
            parent,
            pageAnchor,
            visible,
            bigCategory,
            middleCategory,
            mark,
            print,
            prefix,
            preview,
            rank,
            type,
            shouhinFlag,
            oyakoFlag,
            kId,
            kikaku,
            yakka,
            receiptElectronicProcessingCode?.let {
                // The wrapper is built only for a non-null code, so a null rcode stays null
                // instead of becoming a wrapped null.
                ReceiptElectronicProcessingCode(it)
            },
            yjCode,
            kUid,
            generic,
            zaikei,
            reject
        )
    }
}
