/*
 * Works the same way for long clicks: invoking it calls the long-click callback with the
 * bookmark's uid.
 */
package feature.applicationbook

import com.jalvovan.domain.data.Bookmark

internal class BookmarkLongClickAction(
    private val onLongClickBookmark: (String) -> Unit,
    private val bookmark: Bookmark,
) : () -> Unit {
    override fun invoke() = onLongClickBookmark(bookmark.uid)
}
