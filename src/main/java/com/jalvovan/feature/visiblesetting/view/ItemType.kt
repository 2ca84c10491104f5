/*
 * Gives each lazy list row a stable key built from its book id and a content type shared by all
 * rows, so rows of the same kind can reuse compositions.
 */
package com.jalvovan.feature.visiblesetting.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * ここはあらかじめLazyColumnで使うkeyとcontentTypeをクラスとして抽象化しておく
 */
internal sealed class ItemType : LazyListScopeItemType {

    class Item(book: Book) : ItemType() {
        /**
         * Example: a book id whose value is 42 gives the key item_42, so the same book always maps
         * to the same key.
         */
        override val key = "item_${book.id.value}"
        override val contentType = "item"
    }
}
