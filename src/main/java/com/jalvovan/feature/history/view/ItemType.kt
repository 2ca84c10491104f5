/*
 * Defines the lazy-list entry type for a history row. Its key joins the book id value, the uid and
 * the page anchor, and every row shares the "item" content type.
 */
package com.jalvovan.feature.history.view

import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * The key and contentType passed here implement LazyListScopeItemType.
 */
sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * アイテム
     */
    class Item(history: History) : ItemType(
        key = kotlin.run {
            "item_${history.bookId.value}_${history.uid}_${history.pageAnchor}"
        },
        contentType = "item",
    )
}
