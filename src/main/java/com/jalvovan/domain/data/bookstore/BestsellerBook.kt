/*
 * Store bestseller entry pairing its StoreBookId and name with link and thumbnail Uris.
 */
package com.jalvovan.domain.data.bookstore

import android.net.Uri

data class BestsellerBook(
    val storeBookId: StoreBookId,
    val name: String,
    val linkUrl: Uri,
    val thumbnailUrl: Uri
)
