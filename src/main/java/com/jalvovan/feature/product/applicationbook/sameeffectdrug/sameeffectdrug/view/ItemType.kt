package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(override val key: String, override val contentType: String) : LazyListScopeItemType {
    /**
     * The key is "item_" plus the row's position and its processing code, so rows without a code
     * stay apart.
     */
    class Item(index: Int, item: SameEffectDrugItem) :
        ItemType(key = "item_${index}_${item.receiptElectronicProcessingCode ?: ""}", contentType = "item")
}
