/*
 * Flattens a StedmanSearchResult into a ContentValues row. The product key goes under pkey, and
 * the columns otherwise match the Pci conversion.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StedmanSearchResult

/**
 * The word and search columns are the only keys the Pci conversion lacks. Every key is distinct,
 * and the renamed columns (midcategory, shouhinflag, oyako_flag) follow the same spelling, so
 * readers can share one set of column names.
 */
fun StedmanSearchResult.toContentValues(productKey: ProductKey) = ContentValues().also {
    it.put("pkey", productKey.value)
    it.put("word", word)
    it.put("uid", uid)
    it.put("search", search)
    it.put("linenumber", lineNumber)
    it.put("pageanchor", pageAnchor)
    it.put("fulltext", fullText)
    it.put("bigcategory", bigCategory)
    it.put("midcategory", middleCategory)
    it.put("title", title)
    it.put("kanji", kanji)
    it.put("kana", kana)
    it.put("parent", parent)
    it.put("visible", visible)
    it.put("mark", mark)
    it.put("print", print)
    it.put("prefix", prefix)
    it.put("preview", preview)
    it.put("rank", rank)
    it.put("type", type)
    it.put("shouhinflag", shouhinFlag)
    it.put("oyako_flag", oyakoFlag)
}
