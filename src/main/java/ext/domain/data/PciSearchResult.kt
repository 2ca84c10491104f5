/*
 * Flattens a PciSearchResult into a ContentValues row. The product key goes under its own pkey
 * column, so each row records which product it came from.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.PciSearchResult
import com.jalvovan.domain.data.ProductKey

/**
 * Column keys are fixed strings, and some differ from the property names: middleCategory goes to
 * midcategory, shouhinFlag to shouhinflag and oyakoFlag to oyako_flag. Each key is put once, so no
 * value overwrites another.
 */
fun PciSearchResult.toContentValues(productKey: ProductKey) = ContentValues().also {
    it.put("pkey", productKey.value)
    it.put("linenumber", lineNumber)
    it.put("uid", uid)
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
