/*
 * Flattens a DisplayIndexFull into a new ContentValues under the caller's product key. It uses
 * keys such as pname, gname, powder and rcode in place of the title, kanji and kana keys of
 * DisplayIndex.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.ProductKey

/**
 * Convert DisplayIndexFull to ContentValues.
 */
fun DisplayIndexFull.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("linenumber", lineNumber)
    vals.put("uid", uid)
    vals.put("pname", pName)
    vals.put("pnamekana", pNameKana)
    vals.put("pnameen", pNameEn)
    vals.put("gname", gName)
    vals.put("gnamekana", gNameKana)
    vals.put("pageanchor", pageAnchor)
    vals.put("visible", visible)
    vals.put("powder", powder)
    vals.put("fulltext", fullText)
    // A null receipt code stores a null rcode value instead of leaving the key out.
    vals.put("rcode", receiptElectronicProcessingCode?.value)
    return vals
}
