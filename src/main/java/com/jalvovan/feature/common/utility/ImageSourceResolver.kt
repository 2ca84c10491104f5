/*
 * Resolves a product key or book id into an image source; both resolve functions only ever build a
 * URL through the helpers in ImageUrls, choosing the ebook or application-book variant by the
 * input's kind.
 */
package com.jalvovan.feature.common.utility

import androidx.annotation.DrawableRes
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn

@Deprecated("URLにProductKeyを展開する方法は廃止予定 APIのレスポンスのURLを使用して画像を表示する")
object ImageSourceResolver {
    fun resolve(productKey: ProductKey): Source {
        // Ebook keys use the ebook store URL and all other keys use the application-book URL.
        return if (productKey.isEbook) {
            Source.Url(
                url = getEbookImageUrl(productKey)
            )
        } else {
            Source.Url(
                url = getApplicationBookImageUrl(productKey)
            )
        }
    }
    sealed interface Source {
        data class Drawable(@param:DrawableRes val resId: Int) : Source
        data class Url(val url: String): Source
    }

    /**
     * Each id's raw value is wrapped in a ProductKey so it can reuse the same URL builders: Isbn
     * maps to the ebook URL and AppBookId to the application-book URL.
     */
    fun resolve(bookId: BookId) = when (bookId) {
        is Isbn -> Source.Url(
            url = getEbookImageUrl(ProductKey(bookId.value))
        )

        is AppBookId -> Source.Url(
            url = getApplicationBookImageUrl(ProductKey(bookId.value))
        )
    }
}
