/*
 * Flattens a DisplayIndex into a new ContentValues under the caller's product key. Its nineteen
 * keys match the Around and DrugSearchResult converters, except that there is no fulltext entry.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey

/**
 * Convert DisplayIndex to ContentValues.
 */
fun DisplayIndex.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    // The key order differs from those converters but has no effect, since ContentValues is looked
    // up by key.
    vals.put("pkey", productKey.value)
    vals.put("linenumber", lineNumber)
    vals.put("uid", uid)
    vals.put("title", title)
    vals.put("kanji", kanji)
    vals.put("kana", kana)
    vals.put("parent", parent)
    vals.put("pageanchor", pageAnchor)
    vals.put("visible", visible)
    vals.put("bigcategory", bigCategory)
    vals.put("midcategory", middleCategory)
    vals.put("mark", mark)
    vals.put("print", print)
    vals.put("prefix", prefix)
    vals.put("preview", preview)
    vals.put("rank", rank)
    vals.put("type", type)
    vals.put("shouhinflag", shouhinFlag)
    vals.put("oyako_flag", oyakoFlag)
    return vals
}
