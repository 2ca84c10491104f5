package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.infra.utility.serializer.UriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BestsellerResponseJson(
    val id: Int,
    val rank: Int,
    val bookTitle: String,
    val price: Int,
    val pointRate: Double,
    @Serializable(with = UriSerializer::class) val thumbnail: Uri,
    @Serializable(with = UriSerializer::class) val linkUrl: Uri,
    val averageReview: Int?,
    val reviewCount: Int,
) {
    /**
     * Only id, title, link and thumbnail carry over; rank, price, point rate and review
     * fields are left out.
     */
    fun toModel(): BestsellerBook = BestsellerBook(
        storeBookId = StoreBookId(id),
        name = bookTitle,
        linkUrl = linkUrl,
        thumbnailUrl = thumbnail,
    )
}
