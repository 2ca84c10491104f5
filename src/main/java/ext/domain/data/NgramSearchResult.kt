/*
 * Builds one ContentValues row from an ngram search result, keyed by column name, with pkey from
 * the caller's product key.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.NgramSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * [ContentValues]に変換.
 * [productKey]をpkeyカラムに設定.
 */
fun NgramSearchResult.toContentValues(
    productKey: ProductKey,
): ContentValues {
    val values = ContentValues()
    // Only the wrapped value is stored, since ContentValues holds plain values, not arbitrary
    // objects.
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
    // These twenty keys, in this order, also begin the IndexSearchResult and NewDrugSearchResult
    // conversions.
    values.put("fulltext", fullText)
    return values
}
