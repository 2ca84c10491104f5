/*
 * Builds a ContentValues row from a History entry, taking pkey from the entry's own bookId rather
 * than from a product key passed in by the caller.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.book.value

/**
 * [ContentValues]に変換.
 */
fun History.toContentValues(): ContentValues {
    val values = ContentValues()
    values.put("pkey", bookId.value)
    values.put("name", productName)
    values.put("uid", uid)
    values.put("pageanchor", pageAnchor)
    values.put("title", title)
    values.put("date", date)
    // Both page and nombre are written, each to its own column.
    values.put("page", page)
    values.put("nombre", nombre)
    return values
}
