/*
 * Flattens an FtsSearchResult into a new ContentValues under the caller's product key. It writes
 * the DisplayIndex key set plus words, fulltext and text, for twenty-two entries.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.FtsSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * Convert FtsSearchResult to ContentValues.
 */
fun FtsSearchResult.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("linenumber", lineNumber)
    // words, fulltext and text are three distinct keys, so none overwrites another even though
    // fulltext and text are written last.
    vals.put("words", words)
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
    vals.put("fulltext", fullText)
    vals.put("text", text)
    return vals
}
