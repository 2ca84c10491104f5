/*
 * Builds a Book from flat fields, and the product key alone decides which concrete book type is
 * created.
 */
package com.jalvovan.infra.ext.domain.data.book

import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn

import java.time.LocalDateTime

internal fun Book.Companion.of(
    productKey: String,
    name: String,
    copyright: String,
    isVisible: Boolean,
    isAvailable: Boolean,
    isPurchased: Boolean,
    licenseLastCheckedDate: LocalDateTime?,
    trialExpirationDate: LocalDateTime?,
    isInstalled: Boolean
): Book {
    // BookId.of classifies the key by its prefix, which fixes the subclass chosen below.
    val id = BookId.of(productKey)
    // An AppBookId gives an AppBook whose trial date is kept only while it is unpurchased, so a
    // trial date with isPurchased true becomes null. An Isbn gives an Ebook, which drops both the
    // trial date and the purchase flag.
    return when (id) {
        is AppBookId -> AppBook(
            id,
            name,
            copyright,
            licenseLastCheckedDate,
            isVisible,
            isAvailable,
            isInstalled,
            if (trialExpirationDate != null && !isPurchased) trialExpirationDate else null
        )
        is Isbn -> Ebook(
            id,
            name,
            copyright,
            licenseLastCheckedDate,
            isVisible,
            isAvailable,
            isInstalled
        )
    }
}
