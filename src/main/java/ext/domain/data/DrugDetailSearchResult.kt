/*
 * Flattens a DrugDetailSearchResult into a new ContentValues under the caller's product key. It
 * writes the same twenty keys as the DrugSearchResult converter, then big and num.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.DrugDetailSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * Convert DrugDetailSearchResult to ContentValues.
 */
fun DrugDetailSearchResult.toContentValues(productKey: ProductKey): ContentValues
{
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("uid", uid)
    vals.put("linenumber", lineNumber)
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
    // These two entries are all that set this map apart from the DrugSearchResult one, giving 22
    // keys in all.
    vals.put("big", big)
    vals.put("num", num)
    return vals
}
