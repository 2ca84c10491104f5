/*
 * Wraps a bookmark and a click callback as a no-argument action that passes the bookmark's uid.
 */
package feature.applicationbook

import com.jalvovan.domain.data.Bookmark

internal class BookmarkClickAction(
    private val onClickBookmark: (String) -> Unit,
    private val bookmark: Bookmark,
) : () -> Unit {
    override fun invoke() = onClickBookmark(bookmark.uid)
}
