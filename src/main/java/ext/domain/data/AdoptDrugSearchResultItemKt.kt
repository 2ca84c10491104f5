/*
 * Flattens an AdoptDrugSearchResultItem into ContentValues. Category ids and memo order fall back
 * to the string "-" when null, while other missing fields are stored as null values. The check and
 * memo flags appear only when their source text is non-empty.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.AdoptDrugSearchResultItem
import com.jalvovan.domain.data.ProductKey

fun AdoptDrugSearchResultItem.toContentValues(): ContentValues {
    return ContentValues().apply {
        // プロダクトキー
        put("pkey", ProductKey.adoptDrug.value)
        // IPPAN大項目ID ※
        val bigCategoryId = this@toContentValues.bigCategoryId?.value
        if(bigCategoryId == null) {
            // 未設定時は"-"
            put("bigid", "-")
        } else {
            put("bigid", bigCategoryId)
        }
        // IPPAN中項目ID ※
        val middleCategoryId = this@toContentValues.middleCategoryId?.value
        if(middleCategoryId == null) {
            // 未設定時は"-"
            put("midid", "-")
        } else {
            put("midid", middleCategoryId)
        }
        // IPPAN小項目ID ※
        put("smallid", smallCategoryId?.value)
        // productKey
        put("pkey", productKey?.value)
        // レセプト電算処理コード ※
        put("rcode", receiptElectronicProcessingCode?.value)
        // YJコード ※
        put("yjcode", yjCode?.value)
        // ユニークID ※
        put("uid", uid)
        // IPPAN商品名ヨミ
        put("ippankana", ippanKana)
        // IPPAN商品名漢字
        put("ippankanji", ippanKanji)
        // IPPAN商品ヨミ
        put("shouhinkana", shouhinKana)
        // IPPAN商品漢字
        put("shouhinkanji", shouhinKanji)
        // IPPAN後発区分
        put("generic", generic)
        // IPPAN剤形区分
        put("zaikei", zaikei)
        // 小項目名
        put("smallitem", smallItem)
        // 中項目名
        put("miditem", midItem)
        // メモタイトル ※
        put("title", title)
        // メモ本文 ※
        put("text", text)
        // メモの表示順 ※
        if(memoOrder == null) {
            // 未設定時は"-"
            put("memoorder", "-")
        } else {
            put("memoorder", memoOrder)
        }
        // アプリID ※
        put("appid", appId)
        // 更新日付 ※
        put("date", date)
        // check ※
        if(date != null && date!!.isNotEmpty()) {
            // The key is left out entirely when date is null or empty, so an absent check key goes
            // with a missing date.
            put("check", true)
        }
        // memo ※
        if(text != null && text!!.isNotEmpty()) {
            // Likewise, memo is present only for non-empty text; for example, text "" gives no
            // memo key.
            put("memo", true)
        }
    }
}
