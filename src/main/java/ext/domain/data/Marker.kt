/*
 * Builds a ContentValues row from a Marker, with pkey taken from its own bookId rather than from a
 * caller-supplied key.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.book.value

/**
 * [ContentValues]に変換.
 */
fun Marker.toContentValues(): ContentValues {
    val values = ContentValues()
    values.put("pkey", bookId.value)
    values.put("uid", uid)
    // spanId is a wrapper, so only its value is stored under spanid.
    values.put("spanid", spanId.value)
    values.put("text", text)
    values.put("color", color)
    values.put("date", date)
    values.put("name", name)
    return values
}
