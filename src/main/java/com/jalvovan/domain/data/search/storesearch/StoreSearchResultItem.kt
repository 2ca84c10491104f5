/*
 * Describes one search hit: store book id, title, nullable review score and two Uri links.
 */
package com.jalvovan.domain.data.search.storesearch

import android.net.Uri
import com.jalvovan.domain.data.bookstore.StoreBookId

data class StoreSearchResultItem(
    val id: StoreBookId,
    val title: String,
    val reviewScore: Int?,
    val detailUrl: Uri,
    val thumbnailUrl: Uri,
)
