/*
 * Decodes a page of search results from JSON and turns it into a StoreSearchResult by converting
 * each item with SearchResultItemJson.toModel.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultJson(
    val hasNextPage: Boolean,
    val result: List<SearchResultItemJson>,
) {
    /**
     * The argument becomes nextPage unchanged, so toModel(3) yields nextPage 3.
     */
    fun toModel(page: Int): StoreSearchResult {
        return StoreSearchResult(
            items = result.map(SearchResultItemJson::toModel),
            hasNext = hasNextPage,
            nextPage = page
        )
    }
}
