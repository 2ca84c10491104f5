/*
 * Builds one ContentValues row from a generic search result, with pkey from the caller. It writes
 * the twenty shared search-result columns, then the nine columns from kid through reject that the
 * Iyaku conversion also writes.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun GenericcoSearchResult.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    values.put("pkey", productKey.value)
    values.put("linenumber", lineNumber)
    values.put("words", words)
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
    // The keys from kid to reject are the same set written by Iyaku.toContentValues.
    values.put("kid", kId)
    values.put("kikaku", kikaku)
    values.put("yakka", yakka)
    // A null code still puts the rcode key, with a null value, so that column is stored as NULL
    // rather than left out.
    values.put("rcode", receiptElectronicProcessingCode?.value)
    // Here yjCode is put as is, whereas the Iyaku conversion unwraps it with ?.value.
    values.put("yjcode", yjCode)
    values.put("kuid", kUid)
    values.put("generic", generic)
    values.put("zaikei", zaikei)
    values.put("reject", reject)
    return values
}
