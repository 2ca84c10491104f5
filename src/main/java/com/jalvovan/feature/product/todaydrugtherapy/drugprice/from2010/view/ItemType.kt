package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * The key is built from the row's position and the item name, so rows sharing a name stay apart.
     */
    class Item(index: Int, item: TodayDrugTherapyDrugPriceFrom2010Item) : ItemType("item_${index}_${item.name}", "item")
}
