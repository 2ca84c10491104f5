package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view

import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * 同効薬一覧のアイテムタイプ
 */
internal sealed class ItemType(
    override val key: String,
    override val contentType: String
) : LazyListScopeItemType {

    /**
     * Lazy list keys must be unique, so the key holds the row's position as well as its code,
     * which may be null.
     */
    class Item(index: Int, item: SameEffectDrugItem) : ItemType(
        key = "item_${index}_${item.receiptElectronicProcessingCode ?: ""}",
        contentType = "item"
    )
}
