package com.jalvovan.feature.product.genericco.view

import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    class Header(
        sectionIndex: Int,
        standardName: String,
    ) : ItemType("header_${sectionIndex}_$standardName", "header")

    /**
     * Prefixes keep header and item keys apart, and the section's and row's positions keep rows
     * apart that share a code or have none; contentType lets rows of the same layout be reused.
     */
    class Item(
        sectionIndex: Int,
        index: Int,
        product: GenericcoProduct,
    ) : ItemType("item_${sectionIndex}_${index}_${product.receiptElectronicProcessingCode ?: ""}", "item")
}
