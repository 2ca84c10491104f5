/*
 * Builds one ContentValues row from a new-drug search result, with pkey from the caller. It writes
 * the twenty keys of the ngram conversion in the same order, then six columns of its own.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun NewDrugSearchResult.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    values.put("pkey", productKey.value)
    values.put("linenumber", lineNumber)
    values.put("uid", uid)
    values.put("title", title)
    values.put("kanji", kanji)
    values.put("kana", kana)
    values.put("parent", parent)
    values.put("pageanchor", pageAnchor)
    values.put("visible", visible)
    values.put("bigcategory", bigCategory)
    values.put("midcategory", middleCategory)
    values.put("mark", mark)
    values.put("print", print)
    values.put("prefix", prefix)
    values.put("preview", preview)
    values.put("rank", rank)
    values.put("type", type)
    values.put("shouhinflag", shouhinFlag)
    values.put("oyako_flag", oyakoFlag)
    // After fulltext come the keys this row adds beyond the ngram set: big, num, rcode,
    // kikakuname, appid and date.
    values.put("fulltext", fullText)
    values.put("big", big)
    values.put("num", num)
    // A null code puts rcode with a null value, so that column is stored as NULL rather than
    // omitted.
    values.put("rcode", receiptElectronicProcessingCode?.value)
    values.put("kikakuname", kikakuName)
    values.put("appid", appId)
    values.put("date", date)
    return values
}
