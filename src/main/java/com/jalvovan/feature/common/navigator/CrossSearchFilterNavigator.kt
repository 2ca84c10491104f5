/*
 * Works through a FragmentManager with a list of BookIds. Its companion string constants name the
 * request and the book id entry that implementers and callers share.
 */
package com.jalvovan.feature.common.navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId

interface CrossSearchFilterNavigator {

    fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>)

    companion object {

        const val REQUEST_KEY = "cross_search_filter"

        const val RESULT_KEY_BOOK_ID = "book_id"
    }
}
