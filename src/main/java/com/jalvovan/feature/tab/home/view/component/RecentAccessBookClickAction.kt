/*
 * Binds one book to a click callback, so invoking this no-argument function passes the book's id
 * onward.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId

internal class RecentAccessBookClickAction(
    private val onClickRecentAccessBook: (BookId) -> Unit,
    private val book: Book
) : () -> Unit {

    override fun invoke() {
        onClickRecentAccessBook(book.id)
    }
}
