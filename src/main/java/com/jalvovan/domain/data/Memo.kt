/*
 * A memo's text with its book, product name and page title.
 */
package com.jalvovan.domain.data

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value

data class Memo(
    val bookId: BookId,
    val uid: String,
    val productName: String,
    val pageTitle: String,
    val text: String,
) {

    fun isMyMemo(): Boolean {
        // Compares the unwrapped values, not the BookId objects themselves.
        return bookId.value == ProductKey.myMemo.value
    }
}
