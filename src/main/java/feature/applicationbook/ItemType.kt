/*
 * Gives each row of the application book list a lazy-list key and content type, with one subclass
 * per row kind. Keys are prefixed with the kind, so a bookmark and a memo with the same uid stay
 * distinct.
 */
package feature.applicationbook

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * 項目種別
 */
internal sealed class ItemType : LazyListScopeItemType {
    /**
     * The key comes from the title alone, so headers in one list need different titles.
     */
    class Header(title: String) : ItemType() {
        override val key: String = "header_$title"
        override val contentType: String = "header"
    }
    class Bookmark(bookmark: com.jalvovan.domain.data.Bookmark) : ItemType() {
        override val key: String = "bookmark_${bookmark.uid}"
        override val contentType: String = "bookmark"
    }
    class Memo(memo: com.jalvovan.domain.data.Memo) : ItemType() {
        override val key: String = "memo_${memo.uid}"
        override val contentType: String = "memo"
    }
    class History(history: com.jalvovan.domain.data.History) : ItemType() {
        /**
         * Adding pageAnchor lets entries that share a uid coexist, e.g. uid 5 with anchors a and b
         * gives history_5_a and history_5_b.
         */
        override val key: String = "history_${history.uid}_${history.pageAnchor}"
        override val contentType: String = "history"
    }
}
