/*
 * Takes a FragmentManager and BookIds. Its companion string keys name the request, plus two result
 * entries, one for the book id and one for the marker color, which both sides must agree on.
 */
package com.jalvovan.feature.common.navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.domain.data.book.BookId

interface MarkerFilterNavigator {

    fun navigate(fragmentManager: FragmentManager, bookIds: List<BookId>)

    companion object {

        const val REQUEST_KEY = "marker_filter"

        const val RESULT_KEY_BOOK_ID = "book_id"

        const val RESULT_KEY_COLOR = "color"
    }
}
