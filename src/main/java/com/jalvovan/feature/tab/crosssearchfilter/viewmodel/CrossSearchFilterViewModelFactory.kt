/*
 * Lets Dagger build the view model from book ids supplied at runtime.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel

import com.jalvovan.domain.data.book.BookId
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CrossSearchFilterViewModelFactory {
    fun create(
        bookIds: List<BookId>,
    ): CrossSearchFilterViewModel
}
