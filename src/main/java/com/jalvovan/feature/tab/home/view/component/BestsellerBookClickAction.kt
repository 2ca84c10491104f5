/*
 * Binds one bestseller book to a click callback, so invoking this no-argument function passes that
 * book's store id to the callback.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId

internal class BestsellerBookClickAction(
    private val onClickBestsellerBook: (StoreBookId) -> Unit,
    private val book: BestsellerBook
) : () -> Unit {

    override fun invoke() {
        onClickBestsellerBook(book.storeBookId)
    }
}
