/*
 * Bundles a list of store search items with a has-next flag and a next page number.
 */
package com.jalvovan.domain.data.search.storesearch

data class StoreSearchResult(
    val items: List<StoreSearchResultItem>,
    val hasNext: Boolean,
    val nextPage: Int,
)
