/*
 * Flattens a CategoryIndex into a new ContentValues. The caller's product key goes under "pkey",
 * beside the record's id, uid, title and three category fields, each under its lowercase name.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.CategoryIndex
import com.jalvovan.domain.data.ProductKey

/**
 * Convert CategoryIndex to ContentValues.
 */
fun CategoryIndex.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("id", id)
    vals.put("uid", uid)
    vals.put("title", title)
    vals.put("categorya", categoryA)
    vals.put("categoryb", categoryB)
    vals.put("categoryc", categoryC)
    return vals
}
