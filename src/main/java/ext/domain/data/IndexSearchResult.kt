/*
 * Builds one ContentValues row from an index search result, keyed by column name, with pkey from
 * the caller. Its keys are the ngram conversion's twenty, in the same order, plus text.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.IndexSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun IndexSearchResult.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    // Only the wrapped value is stored, since ContentValues takes plain values.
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
    values.put("fulltext", fullText)
    // text is the only key this row has beyond the ngram conversion's set.
    values.put("text", text)
    return values
}
