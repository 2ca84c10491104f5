/*
 * Gives each lazy-list row kind, header or drug price item, a key built from kId and standardName
 * plus a content type shared by every row of that kind.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String
) : LazyListScopeItemType {
    /**
     * For kId "1" and standardName "A" the key is "header_1_A".
     */
    class Header(kId: String, standardName: String) :
        ItemType("header_${kId}_$standardName", "header")

    // Missing codes and names are keyed as empty strings
    class Item(kId: String, standardName: String, item: TodayDrugTherapyDrugPriceFrom2013Item) :
        ItemType(
            "item_${kId}_${standardName}_${item.receiptElectronicProcessingCode?.value ?: ""}_${item.yjCode?.value ?: ""}_${item.name ?: ""}",
            "item"
        )
}
