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
     * Lazy list keys must be unique, so each item needs a distinct non-null code; a null code
     * gives the bare key "item_".
     */
    class Item(item: SameEffectDrugItem) : ItemType(
        key = "item_${item.receiptElectronicProcessingCode ?: ""}",
        contentType = "item"
    )
}
