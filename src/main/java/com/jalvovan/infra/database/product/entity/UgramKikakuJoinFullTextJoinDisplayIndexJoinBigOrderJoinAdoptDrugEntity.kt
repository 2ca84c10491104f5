/*
 * Turns one flat row, keyed by lowercase column names, into a typed entity and then into the
 * domain NewDrugSearchResult. The companion's from reads each column with an unchecked-to-nullable
 * cast, and toModel copies the fields across. The two steps are meant to run in that order: from
 * on the record, then toModel on its result. No field is validated or defaulted along the way, so
 * whatever nulls the row holds reach the model unchanged.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

/**
 * Every column is nullable, and rank and num are the only Int fields. All the others stay raw
 * Strings, including flags and the date.
 */
data class UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity(
    val receiptElectronicProcessingCode: String?,
    val uid: String?,
    val kikakuName: String?,
    val kanji: String?,
    val kana: String?,
    val pageAnchor: String?,
    val fullText: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val title: String?,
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
    val num: Int?,
    val appId: String?,
    val date: String?,
)
{
    companion object{
        /**
         * Lookups use no defaults, so an absent key and a null value both give null. A present
         * value of another type throws ClassCastException, for example a Long under "rank" or
         * "num". Several keys differ from the property names: "rcode", "midcategory" and
         * "oyako_flag".
         */
        fun from(record: Map<String, Any?>): UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity {
            return UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity(
                receiptElectronicProcessingCode = record["rcode"] as String?,
                uid = record["uid"] as String?,
                kikakuName = record["kikakuname"] as String?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?,
                pageAnchor = record["pageanchor"] as String?,
                fullText = record["fulltext"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
                title = record["title"] as String?,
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
                num = record["num"] as Int?,
                appId = record["appid"] as String?,
                date = record["date"] as String?,
            )
        }
    }



    fun toModel(): NewDrugSearchResult {
        // The first positional argument is always null. The other fields are copied by name, and
        // the receipt code is wrapped in ReceiptElectronicProcessingCode only when it is non-null.
        // So "123" becomes ReceiptElectronicProcessingCode("123"), while null stays null.
        return NewDrugSearchResult(
            null,
            uid = this.uid,
            title = this.title,
            kanji = this.kanji,
            kana = this.kana,
            parent = this.parent,
            pageAnchor = this.pageAnchor,
            visible = this.visible,
            bigCategory = this.bigCategory,
            middleCategory = this.middleCategory,
            mark = this.mark,
            print = this.print,
            prefix = this.prefix,
            preview = this.preview,
            rank = this.rank,
            type = this.type,
            shouhinFlag = this.shouhinFlag,
            oyakoFlag = this.oyakoFlag,
            fullText = this.fullText,
            big = this.big,
            num = this.num,
            receiptElectronicProcessingCode = this.receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
            kikakuName = this.kikakuName,
            appId = this.appId,
            date = this.date
        )
    }
}
