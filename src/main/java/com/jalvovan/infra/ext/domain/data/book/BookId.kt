/*
 * Classifies a raw product key into one of two book id types by its leading characters.
 */
package com.jalvovan.infra.ext.domain.data.book

import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn

internal fun BookId.Companion.of(productKey: String): BookId {
    // Keys starting with "9784" become Isbn, and every other key becomes AppBookId.
    return if (productKey.startsWith("9784")) {
        Isbn(productKey)
    } else {
        AppBookId(productKey)
    }
}
