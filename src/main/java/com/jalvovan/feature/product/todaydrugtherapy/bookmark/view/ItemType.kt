/*
 * Defines lazy-list rows for bookmarks: keys are the prefixed uid, so uids must be unique within a
 * list, and every row shares one content type.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkListItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    class ListItem(
        listItem: TodayDrugTherapyBookmarkListItem,
    ) : ItemType("list_item_${listItem.uid}", "list_item")
}
