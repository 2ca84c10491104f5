/*
 * Converts a Content record into ContentValues using the product key the record carries itself, so
 * it takes no ProductKey argument.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.Content

/**
 * Convert Content to ContentValues.
 */
fun Content.toContentValues(): ContentValues {
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("name", name)
    // A missing license key stores a null lkey value rather than leaving the key out.
    vals.put("lkey", licenseKey?.value)
    vals.put("mask", mask)
    vals.put("ver", version)
    vals.put("valid", if(isValid) "YES" else "NO") // Saved by text
    vals.put("copyright", copyright)
    vals.put("lastcheckdate", lastCheckDate)
    return vals
}
