/*
 * Gives each lazy-list row a stable key and a content type. Color and book rows use different key
 * prefixes, so keys from the two kinds never clash.
 */
package com.jalvovan.feature.marker.filter.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(override val key: String, override val contentType: String) : LazyListScopeItemType {
    /**
     * The key comes from color.name; for example, a color named RED gives color_RED.
     */
    class ColorItem(color: ApplicationBookMarker.Color) : ItemType(
        key = "color_${color.name}",
        contentType = "color",
    )
    /**
     * Two BookItems for the same book id would produce equal keys.
     */
    class BookItem(book: Book) : ItemType(
        key = "book_${book.id.value}",
        contentType = "book",
    )
}
