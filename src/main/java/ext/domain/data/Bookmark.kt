/*
 * Copies a Bookmark into a new ContentValues under four fixed keys. The pkey comes from its own
 * bookId, not from a ProductKey argument.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.value

/**
 * Convert Bookmark to ContentValues.
 */
fun Bookmark.toContentValues() : ContentValues {
    val vals = ContentValues()
    vals.put("pkey", bookId.value)
    vals.put("uid", uid)
    vals.put("anchor", anchor)
    vals.put("title", title)
    return vals
}
