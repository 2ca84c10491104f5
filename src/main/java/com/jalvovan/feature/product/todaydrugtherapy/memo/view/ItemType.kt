/*
 * Describes memo list rows for lazy-list rendering, giving each row a key and a content type.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoListItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String
) : LazyListScopeItemType {

    /**
     * The key is built from the item's uid, so it stays stable across recompositions for as long
     * as the uid does. Every row shares one content type.
     */
    class ListItem(listItem: TodayDrugTherapyMemoListItem) : ItemType(
        key = "list_item_${listItem.uid}",
        contentType = "list_item"
    )
}
