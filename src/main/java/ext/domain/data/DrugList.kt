/*
 * Flattens a DrugList into a new ContentValues under the caller's product key. There are eight
 * entries in all, and a null receipt code is stored as a null rcode value.
 */
package ext.domain.data

import android.content.ContentValues
import com.jalvovan.domain.data.DrugList
import com.jalvovan.domain.data.ProductKey

/**
 * Convert DrugList to ContentValues.
 */
fun DrugList.toContentValues(productKey: ProductKey): ContentValues {
    val vals = ContentValues()
    vals.put("pkey", productKey.value)
    vals.put("rcode", receiptElectronicProcessingCode?.value)
    vals.put("kuid", kUid)
    vals.put("ippanmei", ippanmei)
    vals.put("shouhinmei", shouhinmei)
    vals.put("genericid", genericId)
    vals.put("isgeneric", isGeneric)
    vals.put("shouhinmeikana", shouhinmeiKana)
    return vals
}
