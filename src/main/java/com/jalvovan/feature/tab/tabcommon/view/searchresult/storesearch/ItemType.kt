/*
 * Each store search result row gets a key built from the item's id and a content type shared by
 * every such row.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch

import com.jalvovan.domain.data.search.storesearch.StoreSearchResultItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    /**
     * An item with id 5 yields the key search_result_5, so two items with equal ids get equal
     * keys.
     */
    class SearchResult(item: StoreSearchResultItem) : ItemType(
        key = "search_result_${item.id}",
        contentType = "search_result",
    )
}
