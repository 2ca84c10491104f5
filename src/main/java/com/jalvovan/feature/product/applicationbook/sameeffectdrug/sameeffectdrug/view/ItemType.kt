package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(override val key: String, override val contentType: String) : LazyListScopeItemType {
    /**
     * The key is "item_" plus the processing code, or just "item_" when that code is null.
     */
    class Item(item: SameEffectDrugItem) :
        ItemType(key = "item_${item.receiptElectronicProcessingCode ?: ""}", contentType = "item")
}
