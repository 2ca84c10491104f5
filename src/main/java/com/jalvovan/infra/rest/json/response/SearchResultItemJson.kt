/*
 * Decodes one search hit from JSON, reading both URL fields into Uri objects through
 * UriSerializer, and converts it into the domain StoreSearchResultItem.
 */
package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.storesearch.StoreSearchResultItem
import com.jalvovan.infra.utility.serializer.UriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultItemJson (
    val id: Int,
    val bookTitle: String,
    @Serializable(with = UriSerializer::class)
    val thumbnail: Uri,
    @Serializable(with = UriSerializer::class)
    val linkUrl: Uri,
    val averageReview: Int?,
    val reviewCount: Int,
){
    /**
     * Wraps the raw id in StoreBookId and renames fields to their domain names; a null
     * averageReview stays null as reviewScore.
     */
    fun toModel(): StoreSearchResultItem {
        return StoreSearchResultItem(
            id = StoreBookId(id),
            title = bookTitle,
            reviewScore = averageReview,
            detailUrl = linkUrl,
            thumbnailUrl = thumbnail,
        )
    }
}
