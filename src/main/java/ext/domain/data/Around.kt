/*
 * Flattens an Around record into a new ContentValues with one fixed key per property. The caller's
 * product key is stored under "pkey", so the map holds twenty entries.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.ProductKey

/**
 * Convert Around to ContentValues.
 */
fun Around.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    // Around carries no product key of its own, so the caller must pass one. The wrapper's value
    // is what gets stored.
    vals.put("pkey", productKey.value)
    vals.put("linenumber", lineNumber)
    vals.put("uid", uid)
    vals.put("pageanchor", pageAnchor)
    vals.put("fulltext", fullText)
    vals.put("bigcategory", bigCategory)
    vals.put("midcategory", middleCategory)
    vals.put("title", title)
    vals.put("kanji", kanji)
    vals.put("kana", kana)
    vals.put("parent", parent)
    vals.put("visible", visible)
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
