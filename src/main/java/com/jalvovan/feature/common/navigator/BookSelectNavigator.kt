/*
 * Takes a FragmentManager rather than a Context, plus the BookIds to offer. Its companion holds
 * string keys that implementers and callers both use to exchange a chosen book id.
 */
package com.jalvovan.feature.common.navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId

interface BookSelectNavigator {

    fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>)

    companion object {

        const val REQUEST_KEY = "book_select"

        const val RESULT_KEY_BOOK_ID = "book_id"
    }
}
