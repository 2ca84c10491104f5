/*
 * Flattens an AdoptDrugMiddleCategory into ContentValues tagged with the adoptDrug product key,
 * storing null ids where the middle or big id is missing.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.AdoptDrugMiddleCategory
import com.jalvovan.domain.data.ProductKey

fun AdoptDrugMiddleCategory.toContentValues(): ContentValues {
    return ContentValues().apply {
        // プロダクトキー
        put("pkey", ProductKey.adoptDrug.value)
        // IPPAN中項目ID
        put("midid", middleId?.value)
        // IPPAN大項目ID
        put("bigid", bigId?.value)
        // IPPAN中項目名
        put("miditem", middleItem)
    }
}
