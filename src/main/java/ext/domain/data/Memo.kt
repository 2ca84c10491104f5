/*
 * Builds a four-column ContentValues row from a Memo, keyed by its own bookId.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.book.value

/**
 * [ContentValues]に変換.
 */
fun Memo.toContentValues(): ContentValues {
    val values = ContentValues()
    values.put("pkey", bookId.value)
    values.put("uid", uid)
    // The title column receives pageTitle, not a property named title.
    values.put("title", pageTitle)
    values.put("text", text)
    return values
}
