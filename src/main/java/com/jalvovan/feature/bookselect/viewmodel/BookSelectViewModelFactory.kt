/*
 * Lets the injector build a BookSelectViewModel with book ids supplied by the caller.
 */
package com.jalvovan.feature.bookselect.viewmodel

import com.jalvovan.domain.data.book.BookId
import dagger.assisted.AssistedFactory

@AssistedFactory
interface BookSelectViewModelFactory {
    fun create(bookIds: List<BookId>): BookSelectViewModel
}
