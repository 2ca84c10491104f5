/*
 * Flattens an AdoptDrugBigCategory into ContentValues tagged with the adoptDrug product key,
 * storing a null bigid when the category has no id.
 */
package ext.domain.data

import android.content.ContentValues

import com.jalvovan.domain.data.AdoptDrugBigCategory
import com.jalvovan.domain.data.ProductKey

fun AdoptDrugBigCategory.toContentValues(): ContentValues {
    return ContentValues().apply {
        // プロダクトキー
        put("pkey", ProductKey.adoptDrug.value)
        // IPPAN大項目ID
        put("bigid", bigId?.value)
        // IPPAN大項目名
        put("bigitem", bigItem)
        // IPPAN大項目表示順
        put("bigorder", bigOrder)
    }
}
