package com.jalvovan.feature.product.genericco.view

import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    class Header(
        standardName: String,
    ) : ItemType("header_$standardName", "header")

    /**
     * Prefixes keep header and item keys apart; contentType lets rows of the same layout be
     * reused.
     */
    class Item(
        product: GenericcoProduct,
    ) : ItemType("item_${product.receiptElectronicProcessingCode ?: ""}", "item")
}
