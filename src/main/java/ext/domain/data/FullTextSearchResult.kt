/*
 * Builds one ContentValues row from a full-text search result, keyed by column name, with pkey
 * taken from the caller's product key rather than from the result. It writes the same twenty keys
 * as the ngram conversion, only in another order.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.FullTextSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun FullTextSearchResult.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    // Only the wrapped value is stored, because ContentValues holds plain values, not arbitrary
    // objects.
    values.put("pkey", productKey.value)
    values.put("linenumber", lineNumber)
    values.put("uid", uid)
    values.put("pageanchor", pageAnchor)
    values.put("fulltext", fullText)
    values.put("bigcategory", bigCategory)
    // Some keys do not simply lowercase the property name, as with midcategory and oyako_flag
    // below; they are kept as written.
    values.put("midcategory", middleCategory)
    values.put("title", title)
    values.put("kanji", kanji)
    values.put("kana", kana)
    values.put("parent", parent)
    values.put("visible", visible)
    values.put("mark", mark)
    values.put("print", print)
    values.put("prefix", prefix)
    values.put("preview", preview)
    values.put("rank", rank)
    values.put("type", type)
    values.put("shouhinflag", shouhinFlag)
    values.put("oyako_flag", oyakoFlag)
    return values
}
