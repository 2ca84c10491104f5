/*
 * Flattens a UgramSearchResult into a ContentValues row carrying the product key under pkey. Its
 * columns match the Pci conversion plus one extra text column.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.UgramSearchResult

/**
 * Keys are put in a different order from the other conversions, which does not matter because
 * ContentValues is looked up by key. fulltext and text are separate columns filled from separate
 * properties.
 */
fun UgramSearchResult.toContentValues(productKey: ProductKey) = ContentValues().also {
    it.put("pkey", productKey.value)
    it.put("linenumber", lineNumber)
    it.put("uid", uid)
    it.put("title", title)
    it.put("kanji", kanji)
    it.put("kana", kana)
    it.put("parent", parent)
    it.put("pageanchor", pageAnchor)
    it.put("visible", visible)
    it.put("bigcategory", bigCategory)
    it.put("midcategory", middleCategory)
    it.put("mark", mark)
    it.put("print", print)
    it.put("prefix", prefix)
    it.put("preview", preview)
    it.put("rank", rank)
    it.put("type", type)
    it.put("shouhinflag", shouhinFlag)
    it.put("oyako_flag", oyakoFlag)
    it.put("fulltext", fullText)
    it.put("text", text)
}
