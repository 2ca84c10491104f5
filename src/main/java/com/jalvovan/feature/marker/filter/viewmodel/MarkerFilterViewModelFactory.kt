/*
 * Lets callers supply the book IDs at creation, while Dagger injects the repositories and logger.
 */
package com.jalvovan.feature.marker.filter.viewmodel

import com.jalvovan.domain.data.book.BookId
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MarkerFilterViewModelFactory {
  fun create(bookIds: List<BookId>): MarkerFilterViewModel
}
