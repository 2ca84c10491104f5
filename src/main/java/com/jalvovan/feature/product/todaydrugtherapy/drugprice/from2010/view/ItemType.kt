package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

private sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * The key is built from the item name, so names must be unique within one list.
     */
    class Item(item: TodayDrugTherapyDrugPriceFrom2010Item) : ItemType("item_${item.name}", "item")
}
