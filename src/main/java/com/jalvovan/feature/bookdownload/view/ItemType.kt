/*
 * Declares keyed lazy-list entries: each download item gets key item_ plus its id value, and
 * content type item.
 */
package com.jalvovan.feature.bookdownload.view

import com.jalvovan.domain.data.book.BookDownloadItem
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    class Item(item: BookDownloadItem) : ItemType("item_${item.id.value}", "item")
}
